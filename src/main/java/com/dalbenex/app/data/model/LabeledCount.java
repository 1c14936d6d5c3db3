/*
 * Serializable pair of a text label and a long count.
 */
package com.dalbenex.app.data.model;

import java.io.Serializable;

public class LabeledCount implements Serializable {
	public String label;
	public long count;
}
