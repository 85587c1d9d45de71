package com.mitaria.utils;

/**
 * Model of a result row: English word, its translation and whether it is starred.
 */
public class ExtendedCheckBox {

    private String mText;
    private String mText2;
    private boolean mChecked;

    public ExtendedCheckBox(String text, String text2, boolean checked) {
        mText = text;
        mText2 = text2;
        mChecked = checked;
    }

    public String getText() {
        return mText;
    }

    public String getText2() {
        return mText2;
    }

    public boolean getChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

}
