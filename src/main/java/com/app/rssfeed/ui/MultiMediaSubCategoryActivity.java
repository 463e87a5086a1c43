/*
 * Declares an empty class with no supertype, fields or methods.
 */
package com.app.rssfeed.ui;

public class MultiMediaSubCategoryActivity  {

}
