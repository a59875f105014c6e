/*
 * Carries only the label a CustomTabLayout tab shows; the name is null until set.
 */
package com.ralvimex.shoppingguide.ui.widget.tablayout;

/**
 * One tab of a CustomTabLayout.
 */
public class TabEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
