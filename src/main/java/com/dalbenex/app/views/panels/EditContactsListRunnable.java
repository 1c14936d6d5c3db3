package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Runs prepareContacts later with the list captured at creation, which is held by reference, not
 * copied.
 */
final class EditContactsListRunnable implements Runnable {
  private final EditContactsPanel owner;
  private final List finalContacts;

  private EditContactsListRunnable(EditContactsPanel owner, List finalContacts) {
    this.owner = owner;
    this.finalContacts = finalContacts;
  }

  public static Runnable create(EditContactsPanel owner, List finalContacts) {
    return new EditContactsListRunnable(owner, finalContacts);
  }

  @Override
  public void run() {
    this.owner.prepareContacts(this.finalContacts);
  }
}
