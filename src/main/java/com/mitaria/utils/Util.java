/*
 * Static helpers: normalizeString lowercases text and swaps listed accented letters for their base
 * letters, share sends text through the system chooser, and showInfoDialog shows a one-button
 * message. The static block fills the letter table once, before any call can use it.
 */
package com.mitaria.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitaria.dict.encz.free.Constants;
import com.mitaria.dict.encz.free.R;

import java.util.HashMap;
import java.util.Map;

public class Util
{

  /**
   * Keys are lowercase accented letters only, which is enough because lookup happens after
   * lowercasing.
   */
  private static Map<Character, Character> MAP_NORM = new HashMap<Character, Character>();

  static
  {
    MAP_NORM.put('\u00E1', 'a');
    MAP_NORM.put('\u010D', 'c');
    MAP_NORM.put('\u010F', 'd');
    MAP_NORM.put('\u00E9', 'e');
    MAP_NORM.put('\u011B', 'e');
    MAP_NORM.put('\u00ED', 'i');
    MAP_NORM.put('\u0148', 'n');
    MAP_NORM.put('\u00F3', 'o');
    MAP_NORM.put('\u0159', 'r');
    MAP_NORM.put('\u0161', 's');
    MAP_NORM.put('\u0165', 't');
    MAP_NORM.put('\u00FA', 'u');
    MAP_NORM.put('\u016F', 'u');
    MAP_NORM.put('\u00FD', 'y');
    MAP_NORM.put('\u017E', 'z');
  }

  public static String normalizeString(String text)
  {
    // Null passes straight through rather than failing.
    if (text == null)
    {
      return null;
    }

    // Lowercasing first lets uppercase accented letters hit the lowercase keys, for example "Řeka"
    // becomes "řeka" and then "reka".
    StringBuilder normalized = new StringBuilder(text.toLowerCase(Constants.OTHER_LOCALE));

    int textSize = text.length();
    for (int index = 0; index < textSize; index++)
    {
      // Characters missing from the table, such as plain ASCII, stay as they are.
      Character charMatch = MAP_NORM.get(normalized.charAt(index));
      if (charMatch != null)
      {
        normalized.setCharAt(index, charMatch);
      }
    }

    return normalized.toString();
  }

  /**
   * Share using local applications
   */
  public static void share(Context context, String header, String text)
  {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);

    shareIntent.setType("text/plain");
    // The payload is "header: text"; for header "dog" and text "pes" it becomes "dog: pes".
    shareIntent.putExtra(Intent.EXTRA_TEXT, header + ": " + text);

    // The chooser makes the user pick an app, with the share string as its title.
    context.startActivity(Intent
        .createChooser(shareIntent, context.getString(R.string.share)));
  }

  /**
   * Show information dialog
   */
  public static void showInfoDialog(Context context, int resourceId)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    // Not cancelable, so the dialog closes only through its OK button.
    builder.setMessage(context.getString(resourceId))
        .setCancelable(false)
        .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface dialog, int id)
          {
            dialog.cancel();
          }
        });
    builder.create().show();
  }

}
