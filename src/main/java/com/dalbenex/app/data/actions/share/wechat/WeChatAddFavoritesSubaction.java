/*
 * Sends a photo to com.tencent.mm's AddFavoriteUI activity, or asks ActionActivity for one first.
 * An instance built without a Uri starts ActionActivity with requestId 1001 and this subaction's
 * id. An instance built with a Uri fires an explicit ACTION_SEND that carries the Uri as
 * EXTRA_STREAM.
 */
package com.dalbenex.app.data.actions.share.wechat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalbenex.app.R;
import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.data.actions.Subaction;
import com.squareup.otto.Bus;

public class WeChatAddFavoritesSubaction extends Subaction {

	/**
	 * The hashed literal is not the class name, so other code must compare ids against this
	 * constant rather than hash the class name.
	 */
	public static final int subactionId = "WeChatTakePhotoAddFavoritesSubaction".hashCode();

	private Uri photoUri;

	public WeChatAddFavoritesSubaction(Context context) {
		super(subactionId, R.drawable.wechat, context.getString(R.string.action_wechat_add_favorite));
	}

	/**
	 * photoUri may still arrive as null; execute then takes the ActionActivity branch as if the
	 * one-argument constructor had been used.
	 */
	public WeChatAddFavoritesSubaction(Context context, final Uri photoUri) {
		super(subactionId, R.drawable.wechat, context.getString(R.string.action_wechat_add_favorite));
		this.photoUri = photoUri;
	}

	@Override
	public void execute(Context context, int position, Bus eventBus) {
		if (photoUri == null) {
			// No photo yet: hand over to ActionActivity
			Intent openForPhotos = new Intent(context, ActionActivity.class);
			// Every photo subaction here sends the same requestId 1001, so only the id extra tells
			// the receiver which subaction asked.
			openForPhotos.putExtra("requestId", 1001);
			openForPhotos.putExtra("id", subactionId);
			openForPhotos.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(openForPhotos);
		}
		else {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setComponent(new ComponentName("com.tencent.mm",
					"com.tencent.mm.ui.tools.AddFavoriteUI"));
			sharingIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
			sharingIntent.setType("image/png");
			sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(sharingIntent);
		}
	}

	@Override
	public String getLabel() {
		return label;
	}

}
