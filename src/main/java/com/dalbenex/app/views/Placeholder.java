/*
 * Package-private class with no fields, methods or behaviour.
 */
package com.dalbenex.app.views;

class Placeholder
{

}
