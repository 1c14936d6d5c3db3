/*
 * Serializable holder for a name, a description, an untyped item list and a long creation time.
 */
package com.dalbenex.app.data.model;

import java.io.Serializable;
import java.util.List;

public class ActionRecord implements Serializable {
  public String name;

  public String description;

  public List items;

  public long createdAt;
}
