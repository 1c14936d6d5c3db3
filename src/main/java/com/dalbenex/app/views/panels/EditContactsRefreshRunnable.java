package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Shows all and selected contacts together when run. Both lists are captured by reference at
 * creation, so later edits are seen.
 */
final class EditContactsRefreshRunnable implements Runnable {
  private final EditContactsPanel owner;
  private final List allContacts;
  private final List selectedContacts;

  private EditContactsRefreshRunnable(EditContactsPanel owner, List allContacts, List selectedContacts) {
    this.owner = owner;
    this.allContacts = allContacts;
    this.selectedContacts = selectedContacts;
  }

  public static Runnable create(EditContactsPanel owner, List allContacts, List selectedContacts) {
    return new EditContactsRefreshRunnable(owner, allContacts, selectedContacts);
  }

  @Override
  public void run() {
    this.owner.showContacts(this.allContacts, this.selectedContacts);
  }
}
