/*
 * Review record of author, text and an int star count with no enforced range.
 */
package com.dalbenex.app.data.categories.details;

public class Review {
    public String author;
    public String text;
    public int stars;
}
