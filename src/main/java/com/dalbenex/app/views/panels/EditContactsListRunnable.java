/*
 * Defers a call to prepareContacts with the selected-contacts list captured at creation. The list
 * is held by reference, so prepareContacts sees whatever changes are made to it before the task
 * runs.
 */
package com.dalbenex.app.views.panels;

import java.util.List;

final class EditContactsListRunnable implements Runnable {
  private final EditContactsPanel owner;
  private final List selectedContacts;

  private EditContactsListRunnable(EditContactsPanel owner, List selectedContacts) {
    this.owner = owner;
    this.selectedContacts = selectedContacts;
  }

  public static Runnable create(EditContactsPanel owner, List selectedContacts) {
    return new EditContactsListRunnable(owner, selectedContacts);
  }

  @Override
  public void run() {
    this.owner.prepareContacts(this.selectedContacts);
  }
}
