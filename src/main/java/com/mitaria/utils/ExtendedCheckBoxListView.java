/*
 * Builds one horizontal row with a star-styled checkbox beside two stacked text lines, all filled
 * from an ExtendedCheckBox model. Tapping the checkbox copies its state into that model and then
 * adds the model to or removes it from FavoritesManager. setCheckBoxState and toggleCheckBoxState
 * change the view and the model together but never call FavoritesManager. The checkbox and both
 * text lines are made non-focusable, so focus stays with the row.
 */
package com.mitaria.utils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaria.dict.encz.free.R;

/**
 * Class for customized checkbox view with two lines
 */
public class ExtendedCheckBoxListView extends LinearLayout {

    /**
     * Model behind this row; the constructor reads its checked state and both texts, and click
     * handling and setCheckBoxState write back to it.
     */
    private ExtendedCheckBox mCheckBoxText;

    private CheckBox mCheckBox;
    private TextView mText;
    private TextView mText2;

    protected LinearLayout mLl;

    /**
     * Default constructor
     */
    public ExtendedCheckBoxListView(Context context, ExtendedCheckBox checkBoxText) {
        super(context);
        this.setOrientation(HORIZONTAL);
        mCheckBoxText = checkBoxText;

        // Initialize the CheckBox component
        mCheckBox = new CheckBox(context);
        mCheckBox.setButtonDrawable(R.drawable.checkbox_star);
        mCheckBox.setPadding(0, 0, 20, 0);
        mCheckBox.setChecked(checkBoxText.getChecked());

        mCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The model is updated before the favorites call, so FavoritesManager receives it
                // already holding the new state.
                mCheckBoxText.setChecked(getCheckBoxState());

                // View and model now hold the same value, so branching on the model matches what
                // the user sees.
                if (mCheckBoxText.getChecked()) {
                    FavoritesManager.addToFavorites(mCheckBoxText);
                } else {
                    FavoritesManager.removeFromFavorites(mCheckBoxText);
                }
            }
        });

        addView(mCheckBox, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With the checkbox unable to take focus, a parent list row can still take focus and item
        // clicks while direct taps on the box keep working.
        mCheckBox.setFocusable(false);
        mCheckBox.setFocusableInTouchMode(false);

        // Initialize the overall component
        mLl = new LinearLayout(context);
        mLl.setOrientation(LinearLayout.VERTICAL);

        // FILL_PARENT width gives the text column all the space the wrap-content checkbox leaves
        // free.
        addView(mLl, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        // Initialize the text line
        mText = new TextView(context);
        mText.setText(checkBoxText.getText());

        mLl.addView(mText, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        // Text lines are neither clickable nor focusable, so taps on them pass to the row instead
        // of being consumed.
        mText.setClickable(false);
        mText.setFocusable(false);
        mText.setFocusableInTouchMode(false);
        mText.setTextAppearance(context, R.style.text_top);
        mText.setPadding(6, 6, 6, 2);

        // Initialize the description line
        mText2 = new TextView(context);
        mText2.setText(checkBoxText.getText2());

        mLl.addView(mText2, new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        mText2.setClickable(false);
        mText2.setFocusable(false);
        mText2.setFocusableInTouchMode(false);
        mText2.setTextAppearance(context, R.style.text_middle);
        mText2.setPadding(6, 6, 6, 2);
    }

    /**
     * Sets the text.
     *
     * @param text The text to set
     */
    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * Get text
     */
    public String getText() {
        return mText.getText().toString();
    }

    /**
     * Sets the text 2.
     *
     * @param text The text to set
     */
    public void setText2(String text) {
        mText2.setText(text);
    }

    /**
     * Get text 2
     */
    public String getText2() {
        return mText2.getText().toString();
    }

    /**
     * Toggle check box state
     */
    public void toggleCheckBoxState() {
        // Goes through setCheckBoxState, so view and model flip together; unlike a tap, this never
        // touches favorites.
        setCheckBoxState(!getCheckBoxState());
    }

    /**
     * Set check box state
     */
    public void setCheckBoxState(boolean checked) {
        // setChecked does not fire the OnClickListener, so a programmatic change leaves the
        // favorites unchanged.
        mCheckBox.setChecked(checked);
        mCheckBoxText.setChecked(checked);
    }

    /**
     * Get check box state
     */
    public boolean getCheckBoxState() {
        return mCheckBox.isChecked();
    }

}
