/*
 * When clicked, hands the stored URI to another app through a view intent. The intent carries the
 * MIME type taken from the settings object and is started from the given video activity.
 */
package app.settings.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import chat.revolt.activities.media.VideoViewActivity;

import models.AppSettings;

public final class OpenVideoListener implements View.OnClickListener {
    public final Uri uri;
    public final AppSettings option;
    public final VideoViewActivity activity;

    public OpenVideoListener(Uri uri, AppSettings appSettings, VideoViewActivity videoViewActivity) {
        this.uri = uri;
        this.option = appSettings;
        this.activity = videoViewActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent openInVideoPlayerIntent = new Intent("android.intent.action.VIEW");
        openInVideoPlayerIntent.setDataAndType(this.uri, this.option.mimeType);
        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
        // the URI.
        openInVideoPlayerIntent.setFlags(1);
        this.activity.startActivity(openInVideoPlayerIntent);
    }
}
