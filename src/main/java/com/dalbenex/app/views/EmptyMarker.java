/*
 * Empty package-private class with no members or behaviour.
 */
package com.dalbenex.app.views;

class EmptyMarker {
}
