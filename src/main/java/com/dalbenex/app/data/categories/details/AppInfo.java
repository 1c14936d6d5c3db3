/*
 * Groups AppDetails with developer, version, size and install text; rating is boxed and may be
 * null.
 */
package com.dalbenex.app.data.categories.details;

public class AppInfo {
    public AppDetails details;
    public String developer;
    public String installText;
    public String version;
    public String sizeText;
    public Integer rating;
}
