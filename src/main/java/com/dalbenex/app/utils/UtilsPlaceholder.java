/*
 * Empty package-private class with no fields or methods.
 */
package com.dalbenex.app.utils;

class UtilsPlaceholder {
}
