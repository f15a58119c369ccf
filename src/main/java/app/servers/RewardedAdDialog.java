/*
 * Builds and shows a dialog that offers to watch a rewarded ad for a server row, together with a
 * cancellable loading dialog. All the wiring happens in the constructor. It inflates the dialog
 * layout, checks that the required views exist, and attaches click handlers: back dismisses the
 * dialog, while watch stops the current connection, starts a rewarded ad load through the shared
 * AdState.rewardedAdLoader, shows the loading dialog and launches a RewardedAdJob in GlobalScope.
 * The constructor shows the dialog itself, or throws NullPointerException naming the first missing
 * view.
 */
package app.servers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import app.ads.AdState;
import app.core.ConnectionManager;
import app.databinding.RowServerBinding;
import app.share.LoadingDialog;
import utils.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;

import io.tools.models.api.Server;
import io.tools.next.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

@SuppressLint("InflateParams")
public final class RewardedAdDialog {
    public final LoadingDialog progressDialog;
    public final AlertDialog dialog;

    public RewardedAdDialog(Context ctx, RowServerBinding holderBinding, Server cur, int offsetX, int offsetY) {
        // The cancel callback marks the shared loader cancelled and dismisses the ad dialog. It
        // reads dialog only when invoked, after the constructor has assigned it.
        progressDialog = new LoadingDialog((Activity) ctx, "Loading Rewarded Ad \n Please wait ...", "Cancel", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RewardedAdLoader loader = AdState.rewardedAdLoader;
                if (loader != null) {
                    loader.cancelled = true;
                }
                RewardedAdDialog.this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        dialog = new AlertDialog.Builder(ctx).create();

        View rootView = LayoutInflater.from(ctx).inflate(R.layout.dialog_see_ads, null, false);
        // Each lookup moves missingId to the next view before it checks, so a failure reports the
        // first view not found. The message view is looked up through io.ovpn.R, not the app's R.
        int missingId = R.id.back;
        TextView back = ViewBindings.findChildViewById(rootView, R.id.back);
        if (back != null) {
            missingId = io.ovpn.R.id.message;
            if (ViewBindings.findChildViewById(rootView, io.ovpn.R.id.message) != null) {
                missingId = R.id.watchBtn;
                MaterialButton watchBtn = ViewBindings.findChildViewById(rootView, R.id.watchBtn);
                if (watchBtn != null) {
                    // The inflated layout's root must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    FrameLayout frameLayout = (FrameLayout) rootView;

                    AppUtils.setOnClick(back, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }
                    });

                    AppUtils.setOnClick(watchBtn, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            // The active connection is stopped first. A failure there is passed to
                            // createFailure and does not prevent the ad load.
                            try {
                                ConnectionManager manager = ConnectionManager.instance;
                                if (manager != null) {
                                    manager.stop(false);
                                }
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                            // Repeats the reset-and-load steps of ReloadTask.run inline. With no
                            // loader, no ad load starts, but the loading dialog and the job still
                            // do.
                            RewardedAdLoader loader = AdState.rewardedAdLoader;
                            if (loader != null) {
                                loader.loaded = false;
                                loader.cancelled = false;
                                AppCompatActivity activity = loader.activity;
                                AdRequest.Builder builder = new AdRequest.Builder();
                                RewardedAd.load(activity, "r5MlWhn", new AdRequest(builder), new RewardedLoadCallback(loader, offsetX, offsetY));
                            }

                            // The choice dialog closes before the loading dialog opens, so only
                            // one of them shows at a time.
                            dialog.dismiss();

                            // A failure to show the loading dialog is only turned into a failure
                            // value, so the job below still launches.
                            try {
                                progressDialog.dialog.show();
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                            // The job is handed the server, the row binding, the horizontal offset
                            // and this instance; offsetY is not passed to it.
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RewardedAdJob(cur, holderBinding, offsetX, RewardedAdDialog.this));
                            return Unit.INSTANCE;
                        }
                    });

                    dialog.setView(frameLayout);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window background leaves only the inflated layout visible.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }

                    // Cancelling with back or an outside touch only dismisses the dialog; unlike
                    // the loading dialog's cancel, it leaves the loader untouched.
                    dialog.setCancelable(true);
                    dialog.show();
                    return;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
