/*
 * Action representing one contact, carrying its contact id, photo URI and display color. The chain
 * of constructors fills in a zero id, a null photo and a random palette color when these are not
 * given. toJson and loadFromJson save and restore those fields on top of what BaseAction stores.
 * The contact id also serves as the action's id and as its only identity.
 */
package com.dalbenex.app.data.actions.contact;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.utils.ColorPalette;
import com.dalbenex.app.utils.SubactionFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactAction extends BaseAction {
    /**
     * TYPE is the String.hashCode() of this literal, which is the same on every run; changing the
     * literal changes the type value.
     */
    public static final int TYPE = "ContactActionItem".hashCode();
	public String photoUri;
	public int contactId;
	public int color;
	
	public ContactAction(String name) {
		// Name-only contacts all get contactId 0, so they are all equal to each other under
		// equals.
		this(name, 0, null);
	}
	
	public ContactAction(String name, int contactId, String photoUri) {
		this(name, contactId, photoUri, ColorPalette.randomColor());
	}
	
	public ContactAction(String name, int contactId, String photoUri, int color) {
		super(TYPE, 1, name, 0);
		this.photoUri = photoUri;
		this.contactId = contactId;
		this.color = color;
	}
	
	@Override
	public void execute(Context context, Bus bus) {
	}
	
	@Override
	public void toJson(JSONObject out) throws JSONException {
		super.toJson(out);
		out.put("photoUri", photoUri);
		out.put("contactId", contactId);
		out.put("name", getName());
		out.put("color", color);
	}

	@Override
	public void loadFromJson(Context context, SubactionFactory factory,
			JSONObject in) throws JSONException {
		super.loadFromJson(context, factory, in);
		photoUri = in.optString("photoUri");
		// Unlike the optional fields, a missing or non-numeric "contactId" makes getInt throw
		// JSONException.
		contactId = in.getInt("contactId");
		// Without a stored "color", a new random color is picked on every load, so such an entry
		// can change color between loads.
		color = in.optInt("color", ColorPalette.randomColor());
	}

    @Override
    public int getId() {
        // Returns contactId, so the id stays in step with equals and hashCode.
        return contactId;
    }
    
    /**
     * Identity is contactId alone. Name, photo and color do not take part, and equals and hashCode
     * must stay on the same field.
     */
    @Override
    public int hashCode() {
        return contactId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses and returns false for null.
        return (o instanceof ContactAction) && contactId == (((ContactAction)o).contactId);
    }
}
