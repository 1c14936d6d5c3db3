/*
 * Immutable triple of id, key and value with value-based equality, so two items built from the
 * same three values compare and hash equal.
 */
package com.dalbenex.app.data.actions.contact;

public class SubactionItem {
    public final int id;
    public final String key;
    public final String value;
    
    public SubactionItem(int id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }
    
    @Override
    public boolean equals(Object o) {
        // key and value must be non-null, or equals and hashCode throw NullPointerException.
        return o instanceof SubactionItem &&
                id == ((SubactionItem)o).id &&
                key.equals(((SubactionItem)o).key) &&
                value.equals(((SubactionItem)o).value);
    }
    
    @Override
    public int hashCode() {
        int hash = 37;
        hash = hash * 37 + id;
        hash = hash * 37 + key.hashCode();
        hash = hash * 37 + value.hashCode();
        return hash;
    }
}
