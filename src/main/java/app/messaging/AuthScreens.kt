/*
 * Provides the Compose screens of the sign-in flow and a few setup helpers beside them.
 * loginScreen and onboardingScreen lay out centred columns whose button lambdas pass route strings
 * such as "login", "signup", "settings" and "default" to A3.u_2.m together with navController.
 * onboardingScreen keeps the typed username and an error message in remembered state and launches
 * completeOnboarding, which reads the stored session token, calls SessionApi.createSession and
 * writes any failure back into that same error state. showWebDialog offers opening, sharing or
 * copying one URL. The remaining functions build component descriptors, derive a notification
 * delegation flag from manifest meta-data, and assemble a scrollable modifier with an overscroll
 * effect.
 */
package app.messaging

import A.T0_2
import A3.*
import Z0.*
import w.c
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.J6
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.T
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.i1_2
import androidx.compose.material3.c
import androidx.compose.material3.e
import androidx.compose.material3.h
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.SessionApi
import app.api.SessionRequest
import app.components.InputField
import app.storage.PresetHeadersUpdater
import app.profile.GestureViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.messaging.t_2
import app.messaging.w_2

var initialized = false

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun authNavGraph(navController: A3.u_2, viewModel: GestureViewModel?) {
    val gestureViewModel = viewModel<GestureViewModel>()
    // The same scrollBehavior value goes to the Scaffold's nestedScroll modifier and to the
    // TopAppBar, so both work from one scroll state.
    val scrollBehavior: i1_2 = J6.a()
    val coroutineScope = rememberCoroutineScope()
    // The content slot is an empty Box that only applies the Scaffold's inner padding, so the
    // screen shows just the top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.e),
        topBar = {
            TopAppBar(
                title = {},
                scrollBehavior = scrollBehavior
            )
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding))
        }
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun loginScreen(navController: A3.u_2) {
    val context = LocalContext.current
    // Counts taps on the logo. It is held with remember rather than rememberSaveable, so it
    // survives recomposition but starts again at 0 when this composable leaves and re-enters the
    // composition.
    val logoClicks = remember { mutableIntStateOf(0) }
    // Toggled by a long press on the logo and read by the AnimatedVisibility below, so each long
    // press shows or hides the Settings button.
    val showExtraOptions = remember { mutableStateOf(false) }
    Column(
        modifier = D.d_2.h(Modifier.fillMaxSize().padding(horizontal = 0.dp, vertical = 20.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With indication = null, tapping the logo shows no ripple. Each tap raises logoClicks
            // first and then shows its new value, so the third tap shows the toast "3".
            Image(
                painter = painterResource(2131231131),
                contentDescription = "Revolt Logo",
                modifier = Modifier
                    .height(55.dp)
                    .padding(bottom = 10.dp)
                    .combinedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onLongClick = { showExtraOptions.value = !showExtraOptions.value },
                        onClick = {
                            logoClicks.intValue++
                            Toast.makeText(context, logoClicks.intValue.toString(), Toast.LENGTH_SHORT).show()
                        }
                    ),
                contentScale = J0.k.t,
                colorFilter = ColorFilter.tint(LocalContentColor.current)
            )
            Text(
                text = stringResource(2131951951),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                style = MaterialTheme.typography.c.copy(
                    fontSize = 26.sp,
                    fontWeight = Z0.y_2.D,
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = stringResource(2131951950),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.h.copy(
                    fontSize = 16.sp,
                    fontWeight = Z0.y_2.y,
                    textAlign = TextAlign.Center
                )
            )
        }
        Column(
            modifier = Modifier.width(200.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each button lambda calls A3.u_2.m with navController, a route string, null and 6.
            // Only the route string differs between the buttons.
            T.b(
                { A3.u_2.m(navController, "login", null, 6) },
                Modifier.fillMaxWidth().testTag("view_login_page_button")
            ) {
                Text("Log in")
            }
            Spacer(Modifier.height(5.dp))
            T.d(
                { A3.u_2.m(navController, "signup", null, 6) },
                Modifier.fillMaxWidth().testTag("view_signup_page_button")
            ) {
                Text("Sign up")
            }
            // The Settings button exists only while showExtraOptions is true and animates in and
            // out when a long press on the logo flips it.
            androidx.compose.animation.AnimatedVisibility(visible = showExtraOptions.value) {
                T.d({ A3.u_2.m(navController, "settings", null, 6) }, Modifier.fillMaxWidth()) {
                    Text("Settings")
                }
            }
            Spacer(Modifier.height(40.dp))
            // Supplies a centred LocalTextStyle so the Text inside picks up centre alignment
            // without its own style argument.
            CompositionLocalProvider(
                LocalTextStyle provides LocalTextStyle.current.copy(textAlign = TextAlign.Center)
            ) {
                Text("By continuing, you agree to the terms of service.")
            }
        }
    }
}

@Composable
fun onboardingScreen(navController: A3.u_2, onOnboardingComplete: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The username lives only in this composition. completeOnboarding reads and can be given the
    // same MutableState, so it always sees the latest typed value.
    val username = remember { mutableStateOf("") }
    // The error text shown under the input. An empty string means no error is shown.
    val error = remember { mutableStateOf("") }
    Column(
        modifier = D.d_2.h(Modifier.fillMaxSize().padding(20.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131952198),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                style = MaterialTheme.typography.c.copy(
                    fontSize = 30.sp,
                    fontWeight = Z0.y_2.D,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(2131952195),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.h.copy(fontWeight = Z0.y_2.y, textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(2131952196),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.h.copy(fontWeight = Z0.y_2.y, textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(2131952194),
                modifier = Modifier.padding(horizontal = 10.dp).fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                style = MaterialTheme.typography.h.copy(fontWeight = Z0.y_2.y, textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(40.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                InputField(username.value, stringResource(2131952197), { username.value = it })
                // isNotBlank also hides a message made only of whitespace, not just the empty
                // string.
                if (error.value.isNotBlank()) {
                    Text(
                        text = error.value,
                        modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // The third argument is true only while the username has at least one non-whitespace
        // character. Each press launches a separate completeOnboarding call in the screen's
        // coroutine scope.
        T.b(
            {
                coroutineScope.launch {
                    completeOnboarding(username, context, error, onOnboardingComplete, navController)
                }
            },
            Modifier,
            username.value.isNotBlank()
        ) {
            Text(stringResource(2131952206))
        }
    }
}

/**
 * Succeeds only when the response carries data. Then it runs onOnboardingComplete, passes the
 * graph's start route D to A3.u_2.o and the route "default" to A3.u_2.m, in that order. Request
 * failures and error responses are written into error for the screen to show.
 */
suspend fun completeOnboarding(
    username: MutableState<String>,
    context: Context,
    error: MutableState<String>,
    onOnboardingComplete: () -> Unit,
    navController: A3.u_2
) {
    // The typed username is sent as the request body, while the stored session token is passed to
    // createSession separately.
    val request = SessionRequest(username.value)
    val updateSessionTokenHeader = PresetHeadersUpdater(context)
    // If no "sessionToken" value is stored, the function returns at once without calling the API
    // and without setting error, so the screen shows nothing new.
    val serviceToken = updateSessionTokenHeader.read("sessionToken") ?: return
    // CancellationException is rethrown so that cancelling the coroutine still stops it instead of
    // appearing as an error message. Any other exception ends the call with its message, or
    // "Unknown error" when the message is null.
    val apiResponse = try { SessionApi.createSession(request, serviceToken) } catch (e: CancellationException) { throw e } catch (e: Exception) { error.value = e.message ?: "Unknown error"; return }
    if (apiResponse.data != null) {
        onOnboardingComplete()
        // The !! throws a NullPointerException if D is null, before either navigation call runs.
        val startRoute = navController.g().D!!
        A3.u_2.o(navController, startRoute)
        A3.u_2.m(navController, "default", null, 6)
    } else {
        // A response with null data and a null error, or an error without a message, both end up
        // as "Unknown error".
        error.value = apiResponse.error?.message ?: "Unknown error"
    }
}

@Composable
fun showWebDialog(url: String, onDismiss: () -> Unit) {
    // Of the three actions, only copying calls onDismiss. Opening the URL and sharing it leave the
    // caller to dismiss.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The url string is parsed as given and handed to ACTION_VIEW, so the system
                    // picks the app that opens it.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
        ) {
            Text(url, color = MaterialTheme.colorScheme.primary)
        }
        T.g()
    }
    // Sends the url as plain text through a system chooser with no title, so the user picks the
    // receiving app each time.
    Ha.k.L(
        { Text("Share link") },
        { Text("Send the link to another app") },
        {
            context.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url),
                    null
                )
            )
        }
    )
    Ha.k.L(
        { Text("Copy link") },
        { Text("Copy the link to the clipboard") },
        {
            // Copies the url, shows a short toast and then calls onDismiss. All three steps run in
            // that order inside one coroutine.
            coroutineScope.launch {
                clipboardManager.setText(AnnotatedString(url))
                Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show()
                onDismiss()
            }
        }
    )
}

/**
 * Wraps name and version in a p8.a_2 and registers it under that class with an empty dependency
 * set. Fresh HashSet copies of providedInterfaces and dependencies are passed on, so later changes
 * to the local sets do not reach the returned V7.c_2.
 */
fun createVersionComponent(name: String, version: String): V7.c_2 {
    val libraryVersion = p8.a_2(name, version)
    val providedInterfaces = HashSet<V7.s_2>()
    val dependencies = HashSet<V7.k>()
    val publishedEvents = HashSet<Class<*>>()
    providedInterfaces.add(V7.s_2.a(p8.a_2::class.java))
    val factory = V7.a_2(libraryVersion)
    return V7.c_2(null, HashSet(providedInterfaces), HashSet(dependencies), 0, 1, factory, publishedEvents)
}

fun createContextVersionComponent(name: String, extractor: C2.k): V7.c_2 {
    // The array is empty, so the loop below adds nothing and the provided set keeps only the
    // p8.a_2 entry.
    val interfaces = arrayOf<Class<*>>()
    val providedInterfaces = HashSet<V7.s_2>()
    val dependencies = HashSet<V7.k>()
    val publishedEvents = HashSet<Class<*>>()
    providedInterfaces.add(V7.s_2.a(p8.a_2::class.java))
    for (anInterface in interfaces) {
        Ea.b_2.m(anInterface, "Null interface")
        providedInterfaces.add(V7.s_2.a(anInterface))
    }
    val contextDependency = V7.k.a(Context::class.java)
    // Rejects a Context dependency that is also in the provided set. The set holds only the p8.a_2
    // entry here, so the exception is thrown only if contextDependency.a equals that entry.
    if (providedInterfaces.contains(contextDependency.a)) {
        throw IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.")
    }
    dependencies.add(contextDependency)
    // Unlike createVersionComponent, the factory receives name and the extractor, and Context is
    // listed as the single dependency.
    val factory = I2.E_2(20, name, extractor)
    return V7.c_2(null, HashSet(providedInterfaces), HashSet(dependencies), 0, 1, factory, publishedEvents)
}

fun initializeProxyNotification(context: Context) {
    // Once the "proxy_notification_initialized" preference is true, every later call returns here
    // and skips the manifest lookup.
    if (w_2.g(context).getBoolean("proxy_notification_initialized", false)) {
        return
    }
    // The flag comes from the "firebase_messaging_notification_delegation_enabled" meta-data entry
    // when that entry exists. A missing package manager, application info, meta-data bundle or
    // key, or a NameNotFoundException, all give true.
    val delegationEnabled: Boolean = try {
        val applicationContext = context.applicationContext
        val packageManager: PackageManager? = applicationContext.packageManager
        if (packageManager != null) {
            val applicationInfo: ApplicationInfo? =
                packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            if (applicationInfo != null) {
                val metaData: BaseBundle? = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                } else {
                    true
                }
            } else {
                true
            }
        } else {
            true
        }
    } catch (e: PackageManager.NameNotFoundException) {
        true
    }
    // Only API level 29 and above run the t_2 task with the flag and a new k7.h_2. Older levels
    // skip the flag and call Ha.k.a0 with null.
    if (Build.VERSION.SDK_INT >= 29) {
        val completion = k7.h_2()
        t_2(context, delegationEnabled, completion).run()
    } else {
        Ha.k.a0(null)
    }
}

@Composable
fun scrollableWithOverscroll(
    modifier: Modifier,
    state: T0_2,
    orientation: A.o0_2,
    enabled: Boolean,
    reverseDirection: Boolean,
    flingBehavior: A.v_2?,
    interactionSource: MutableInteractionSource?
): Modifier {
    // Builds the scrollable modifier itself, choosing the overscroll effect and the
    // reverse-direction flag before calling androidx.compose.foundation.gestures.a_2.b.
    val context = LocalContext.current
    val overscrollConfiguration = w.s0_2.a.current
    // With a configuration present, the w.n_2 effect is remembered under context and
    // configuration, so it is rebuilt only when one of them changes. Without one, the shared
    // w.q0_2.s is used.
    val overscrollEffect: w.t0_2 = if (overscrollConfiguration != null) {
        remember(context, overscrollConfiguration) { w.n_2(context, overscrollConfiguration) }
    } else {
        w.q0_2.s
    }
    val vertical = A.o0_2.Vertical
    // The modifier chain adds w.C_2.c for vertical or w.C_2.b for horizontal, then the effect's
    // own modifier. The reverse flag is passed unchanged only for horizontal scrolling in a
    // right-to-left layout and is inverted in every other case. For example, reverseDirection
    // false becomes true for vertical or left-to-right horizontal scrolling, but stays false for
    // right-to-left horizontal scrolling.
    return androidx.compose.foundation.gestures.a_2.b(
        modifier.then(if (orientation == vertical) w.C_2.c else w.C_2.b).then(overscrollEffect.c()),
        state,
        orientation,
        overscrollEffect,
        enabled,
        if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != vertical) reverseDirection else !reverseDirection,
        flingBehavior,
        interactionSource,
        null
    )
}
