/*
 * Serializable settings row with a boxed id and flag (either may be null), a title, a body and an
 * untyped tag list.
 */
package com.dalbenex.app.data.model;

import java.io.Serializable;
import java.util.List;

public class SavedSettings implements Serializable {
  public Long rowId;

  public Boolean enabled;

  public String title;

  public String body;

  public List tags;
}
