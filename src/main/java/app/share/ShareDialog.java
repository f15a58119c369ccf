/*
 * Builds a share dialog, wires its buttons, and sends the app's store link to a chosen app. The
 * constructor inflates the layout and checks that each required child view exists, throwing with
 * the name of the first one missing. It then builds the binding, sizes and styles the window, and
 * attaches click handlers that either dismiss the dialog or call share with a numeric target code.
 * share logs an analytics event, launches a text/plain ACTION_SEND chooser and turns any failure
 * into a toast. Both share and show need Analytics.fa to be set, or they throw.
 */
package app.share;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.Analytics;
import core.ResultHelper;
import core.UnitValue;
import databinding.ShareDialogBinding;
import functions.OneArgFunction;
import io.tools.next.R;
import kotlin.ResultKt;
import runtime.LambdaBase;
import runtime.NullChecks;
import utils.AppUtils;

public final class ShareDialog
{
  /**
   * Used for inflating, reading strings and the package name, starting the chooser and showing
   * toasts, so it must stay valid while the dialog can be clicked.
   */
  public final Context context;
  /**
   * Created once in the constructor; show and every click handler act on this same instance.
   */
  public Dialog dialog;
  /**
   * Holds the root ScrollView and the nine views kept from the lookup chain; it is assigned only
   * on the path that reaches the return below.
   */
  public final ShareDialogBinding binding;

  public ShareDialog(Context context)
  {
    NullChecks.checkParameterNotNull("ctx", context);
    this.context = context;
    dialog = new Dialog(context);

    // Inflated with no parent, so the dialog's content view set later decides its layout
    // parameters.
    View root = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
    // missingId always holds the id of the view about to be checked; each successful lookup moves
    // it on. If, say, link_ttl is absent, the chain stops with missingId equal to R.id.link_ttl
    // and the throw at the end names it.
    int missingId = R.id.av;
    // Several views, such as this animation, are only checked for presence and are not kept in the
    // binding.
    if (((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.av)) != null) {
      missingId = R.id.close;
      ImageView closeBtn = ViewBindings.findChildViewById(root, R.id.close);
      if (closeBtn != null) {
        missingId = R.id.copyBtn;
        TextView copyBtn = ViewBindings.findChildViewById(root, R.id.copyBtn);
        if (copyBtn != null) {
          missingId = R.id.desc;
          if (((TextView) ViewBindings.findChildViewById(root, R.id.desc)) != null) {
            missingId = R.id.dismiss;
            TextView dismissBtn = ViewBindings.findChildViewById(root, R.id.dismiss);
            if (dismissBtn != null) {
              missingId = R.id.link_barrier;
              if (((Barrier) ViewBindings.findChildViewById(root, R.id.link_barrier)) != null) {
                missingId = R.id.link_divider;
                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.link_divider)) != null) {
                  missingId = R.id.link_section;
                  if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.link_section)) != null) {
                    missingId = R.id.link_ttl;
                    if (((TextView) ViewBindings.findChildViewById(root, R.id.link_ttl)) != null) {
                      missingId = R.id.linkTxt;
                      TextView linkTxt = ViewBindings.findChildViewById(root, R.id.linkTxt);
                      if (linkTxt != null) {
                        missingId = R.id.shape;
                        if (((ImageView) ViewBindings.findChildViewById(root, R.id.shape)) != null) {
                          missingId = R.id.share_instagram;
                          ImageView instagramBtn = ViewBindings.findChildViewById(root, R.id.share_instagram);
                          if (instagramBtn != null) {
                            missingId = R.id.share_more;
                            ImageView moreBtn = ViewBindings.findChildViewById(root, R.id.share_more);
                            if (moreBtn != null) {
                              missingId = R.id.share_telegram;
                              ImageView telegramBtn = ViewBindings.findChildViewById(root, R.id.share_telegram);
                              if (telegramBtn != null) {
                                missingId = R.id.share_twitter;
                                ImageView twitterBtn = ViewBindings.findChildViewById(root, R.id.share_twitter);
                                if (twitterBtn != null) {
                                  missingId = R.id.share_whatsapp;
                                  ImageView whatsappBtn = ViewBindings.findChildViewById(root, R.id.share_whatsapp);
                                  if (whatsappBtn != null)
                                  {
                                    missingId = R.id.social_section;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.social_section)) != null) {
                                      // The title's id comes from io.ovpn.R, not from the R class
                                      // used for the other views.
                                      missingId = io.ovpn.R.id.title;
                                      if (((TextView) ViewBindings.findChildViewById(root, io.ovpn.R.id.title)) != null) {
                                        // Assumes the layout's root is a ScrollView; any other
                                        // root type fails this cast with ClassCastException.
                                        ScrollView scrollView = (ScrollView) root;
                                        this.binding = new ShareDialogBinding(scrollView,
                                          closeBtn, copyBtn, dismissBtn, linkTxt, instagramBtn, moreBtn, telegramBtn, twitterBtn, whatsappBtn);

                                        // The content is set before the window is adjusted, so the
                                        // layout call below applies to the window that hosts this
                                        // view.
                                        this.dialog.setContentView(scrollView);

                                        Window window = this.dialog.getWindow();
                                        // The dialog spans the full width and is as tall as its
                                        // content.
                                        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        // The copy button's handler receives this ShareDialog, so
                                        // it can reach the same context, dialog and binding.
                                        copyBtn.setOnClickListener(new CopyClickListener(this));

                                        // Each click handler checks the clicked view is non-null,
                                        // does its one action and returns UnitValue as its result.
                                        class CloseClick extends LambdaBase implements OneArgFunction {
                                          CloseClick() { super(1); }
                                          @Override
                                          public final Object invoke(Object view) {
                                            NullChecks.checkParameterNotNull("it", (View) view);
                                            ShareDialog.this.dialog.dismiss();
                                            return UnitValue.INSTANCE;
                                          }
                                        }
                                        AppUtils.setOnClick(closeBtn, new CloseClick());

                                        // Unlike the null-guarded calls before and after, these
                                        // two checks fail if the dialog has no window.
                                        Window window1 = this.dialog.getWindow();
                                        NullChecks.checkNotNull(window1);
                                        // The current attributes object is read and passed
                                        // straight back to setAttributes without changes.
                                        WindowManager.LayoutParams attributes = window1.getAttributes();
                                        Window window2 = this.dialog.getWindow();
                                        NullChecks.checkNotNull(window2);
                                        window2.setAttributes(attributes);

                                        Window window3 = this.dialog.getWindow();
                                        // A transparent background, so only the inflated layout
                                        // draws behind the content.
                                        if (window3 != null) window3.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        // With cancelable set, the back key can also close the
                                        // dialog, besides the close and dismiss buttons.
                                        this.dialog.setCancelable(true);

                                        class DismissClick extends LambdaBase implements OneArgFunction {
                                          DismissClick() { super(1); }
                                          @Override
                                          public final Object invoke(Object view) {
                                            NullChecks.checkParameterNotNull("it", (View) view);
                                            ShareDialog.this.dialog.dismiss();
                                            return UnitValue.INSTANCE;
                                          }
                                        }
                                        AppUtils.setOnClick(dismissBtn, new DismissClick());

                                        class TelegramClick extends LambdaBase implements OneArgFunction {
                                          TelegramClick() { super(1); }
                                          @Override
                                          public final Object invoke(Object view) {
                                            NullChecks.checkParameterNotNull("it", (View) view);
                                            // Target codes used here are 1 for Telegram, 2 for
                                            // WhatsApp, 4 for Twitter, 3 for Instagram and 5 for
                                            // the generic option; share maps them through
                                            // ShareTargets.
                                            ShareDialog.share(ShareDialog.this, 1);
                                            return UnitValue.INSTANCE;
                                          }
                                        }
                                        AppUtils.setOnClick(telegramBtn, new TelegramClick());

                                        class WhatsappClick extends LambdaBase implements OneArgFunction {
                                          WhatsappClick() { super(1); }
                                          @Override
                                          public final Object invoke(Object view) {
                                            NullChecks.checkParameterNotNull("it", (View) view);
                                            ShareDialog.share(ShareDialog.this, 2);
                                            return UnitValue.INSTANCE;
                                          }
                                        }
                                        AppUtils.setOnClick(whatsappBtn, new WhatsappClick());

                                        class TwitterClick extends LambdaBase implements OneArgFunction {
                                          TwitterClick() { super(1); }
                                          @Override
                                          public final Object invoke(Object view) {
                                            NullChecks.checkParameterNotNull("it", (View) view);
                                            ShareDialog.share(ShareDialog.this, 4);
                                            return UnitValue.INSTANCE;
                                          }
                                        }
                                        AppUtils.setOnClick(twitterBtn, new TwitterClick());

                                        class InstagramClick extends LambdaBase implements OneArgFunction {
                                          InstagramClick() { super(1); }
                                          @Override
                                          public final Object invoke(Object view) {
                                            NullChecks.checkParameterNotNull("it", (View) view);
                                            ShareDialog.share(ShareDialog.this, 3);
                                            return UnitValue.INSTANCE;
                                          }
                                        }
                                        AppUtils.setOnClick(instagramBtn, new InstagramClick());

                                        class MoreClick extends LambdaBase implements OneArgFunction {
                                          MoreClick() { super(1); }
                                          @Override
                                          public final Object invoke(Object view) {
                                            NullChecks.checkParameterNotNull("it", (View) view);
                                            ShareDialog.share(ShareDialog.this, 5);
                                            return UnitValue.INSTANCE;
                                          }
                                        }
                                        AppUtils.setOnClick(moreBtn, new MoreClick());
                                        // Leaving here means every required view was found; any
                                        // earlier null falls out of the nesting to the throw.
                                        return;
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName returns the full resource name, so the message shows which layout view is
    // missing rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  // Target 5 opens the plain system chooser; the other targets are bound to one app's package.
  public static final void share(ShareDialog shareDialog, int target) {
    // Holds UnitValue on success or a failure wrapper built from the caught Throwable;
    // ResultHelper then pulls the error back out.
    Object result;
    try {
      Bundle bundle = new Bundle();
      // The same label is used for the analytics event and for the not-found toast below.
      bundle.putString("target", ShareTargets.label(target));

      FirebaseAnalytics analytics = Analytics.fa;
      if (analytics == null) {
        // This throw happens inside the try, so an unset Analytics.fa ends in the generic failure
        // toast rather than a crash.
        NullChecks.throwUninitialized("fa");
        throw null;
      }
      analytics.logEvent("share_clicked", bundle);
      Intent intent = new Intent();
      // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an Activity. A
      // new Intent starts with flags 0, so adding the value sets just that bit.
      intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setAction(Intent.ACTION_SEND);

      // Only target 5 leaves the package unset, so the system chooser lists every app that accepts
      // the text.
      if (target != 5) {
        intent.setPackage(ShareTargets.packageName(target));
      }

      // The message is share_msg, a newline and space, then the store URL ending in this app's own
      // package name; for a package a.b it ends in "?id=a.b".
      String text = shareDialog.context.getString(R.string.share_msg) + "\n https://play.google.com/store/apps/details?id=" + shareDialog.context.getPackageName();
      intent.putExtra(Intent.EXTRA_TEXT, text);

      // The text/plain type matches the EXTRA_TEXT payload, so only apps that accept plain text
      // can take it.
      intent.setType("text/plain");

      // The chooser wraps the intent and uses "Share With: " as its title.
      shareDialog.context.startActivity(Intent.createChooser(intent, "Share With: "));
      result = UnitValue.INSTANCE;
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }
    // A non-null error means some step in the try threw: analytics, building the intent, or
    // starting the chooser.
    Throwable error = ResultHelper.exceptionOrNull(result);
    if (error != null) {
      String message;
      // A missing activity is reported by the target's label, as "<label> app not found"; any
      // other error uses the localized retry string.
      if (error instanceof ActivityNotFoundException) {
        message = ShareTargets.label(target) + " app not found";
      }
      else {
        message = shareDialog.context.getString(R.string.failed_try_again);
        NullChecks.checkExpressionNotNull("ctx.getString(R.string.failed_try_again)", message);
      }
      // The toast uses the dialog's context, so it can still be shown when the chooser did not
      // open.
      AppUtils.showToast(shareDialog.context, message, false);
    }
  }

  /**
   * The log line is written on every call, even when the dialog is already visible.
   */
  public final void show() {
    AppUtils.log("Share Dialog Show request ----");
    // The guard keeps repeated calls from logging the event twice or showing the dialog again.
    if (!dialog.isShowing()) {
      // The event is sent with an empty bundle.
      Bundle bundle = new Bundle();
      FirebaseAnalytics analytics = Analytics.fa;
      // Unlike in share, this throw is not caught, so an unset Analytics.fa stops show before the
      // dialog appears.
      if (analytics == null) {
        NullChecks.throwUninitialized("fa");
        throw null;
      }
      // The event is logged before dialog.show(), so it is recorded even if showing then fails.
      analytics.logEvent("share_showed", bundle);
      dialog.show();
    }
  }
}
