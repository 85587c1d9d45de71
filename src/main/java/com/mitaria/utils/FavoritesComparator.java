/*
 * Sorts strings with a Collator for Constants.COLLATOR_LOCALE, so ordering follows that locale's
 * alphabet instead of raw character codes.
 */
package com.mitaria.utils;

import com.mitaria.dict.encz.free.Constants;

import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator for favorites using a locale-aware collator.
 */
public class FavoritesComparator implements Comparator<String>
{

  Collator myCollator = Collator.getInstance(Constants.COLLATOR_LOCALE);

  public int compare(String object1, String object2)
  {
    return myCollator.compare(object1, object2);
  }

}
