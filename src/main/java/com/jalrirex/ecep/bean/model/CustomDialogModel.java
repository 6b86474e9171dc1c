/*
 * Carries the content of a two-button dialog: a title, an info text, and a name plus a click
 * listener for each button. Constructors fill only info, and optionally the first button's name;
 * everything else is set through setters, and anything left unset stays null.
 */
package com.jalrirex.ecep.bean.model;

import android.view.View;

public class CustomDialogModel {
    private String title;
    private String info;
    private String button0Name;
    private String button1Name;
    private View.OnClickListener button0OnClick;
    private View.OnClickListener button1OnClick;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getButton0Name() {
        return button0Name;
    }

    public void setButton0Name(String button0Name) {
        this.button0Name = button0Name;
    }

    public String getButton1Name() {
        return button1Name;
    }

    public void setButton1Name(String button1Name) {
        this.button1Name = button1Name;
    }

    public View.OnClickListener getButton0OnClick() {
        return button0OnClick;
    }

    public void setButton0OnClick(View.OnClickListener button0OnClick) {
        this.button0OnClick = button0OnClick;
    }

    public View.OnClickListener getButton1OnClick() {
        return button1OnClick;
    }

    public void setButton1OnClick(View.OnClickListener button1OnClick) {
        this.button1OnClick = button1OnClick;
    }

    /**
     * Sets only the info text; the title, both button names and both listeners remain null.
     */
    public CustomDialogModel(String info) {
        this.info = info;
    }

    public CustomDialogModel(String info, String button0Name) {
        this.info = info;
        this.button0Name = button0Name;
    }

    /**
     * Leaves every field null so callers build the dialog entirely through setters.
     */
    public CustomDialogModel(){}
}
