/*
 * Pairs a folder name with a list of image path strings. The setter stores the caller's ArrayList
 * reference itself, so later changes to that list show through the getter.
 */
package com.alvobex.colortailor.vo;

import java.util.ArrayList;

public class Model_images {
    public String str_folder;
    public ArrayList<String> al_imagepath;
    public ArrayList<String> getAl_imagepath() {
        return al_imagepath;
    }

    public void setAl_imagepath(ArrayList<String> al_imagepath) {
        this.al_imagepath = al_imagepath;
    }

    public String getStr_folder() {
        return str_folder;
    }

    public void setStr_folder(String str_folder) {
        this.str_folder = str_folder;
    }
}
