package links

import android.net.Uri
import api.HttpApi

/** Whether the link points into the app: at the host of the server the app talks to. */
fun Uri.isInternalUri(): Boolean = host != null && host == Uri.parse(HttpApi.baseUrl).host
