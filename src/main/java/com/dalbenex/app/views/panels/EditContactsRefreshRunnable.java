package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Shows performed and selected contacts together when run. Both lists are captured by reference at
 * creation, so later edits are seen.
 */
final class EditContactsRefreshRunnable implements Runnable {
  private final EditContactsPanel owner;
  private final List performedContacts;
  private final List selectedContacts;

  private EditContactsRefreshRunnable(EditContactsPanel owner, List performedContacts, List selectedContacts) {
    this.owner = owner;
    this.performedContacts = performedContacts;
    this.selectedContacts = selectedContacts;
  }

  public static Runnable create(EditContactsPanel owner, List performedContacts, List selectedContacts) {
    return new EditContactsRefreshRunnable(owner, performedContacts, selectedContacts);
  }

  @Override
  public void run() {
    this.owner.showContacts(this.performedContacts, this.selectedContacts);
  }
}
