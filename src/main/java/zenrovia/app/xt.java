package zenrovia.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * System base of 系统: other apps, calls and SMS, time, clipboard, keyboard and screen sleep.
 */
public class xt {
	GameInfo gameInfo = null;

	public xt(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	/**
	 * Opens the system dialog that uninstalls the package p1.
	 */
	public void xzyy(Object p1) {
		// The system shows a confirmation dialog, and nothing is removed unless the user agrees
		// there.
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + p1));
		gameInfo.activity.startActivity(intent);
	}

	/**
	 * Calls the number p1 straight away (CALL_PHONE).
	 */
	public void bddh(Object p1) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + p1));
		gameInfo.activity.startActivity(intent);
	}

	/**
	 * Sends the text p2 to the number p1 (SEND_SMS); a long text goes in several parts.
	 */
	@SuppressWarnings("deprecation")
	public void fsdx(Object p1, Object p2) {
		SmsManager sms = SmsManager.getDefault();
		// divideMessage splits p2 into parts that each fit one SMS. The null intents mean no sent
		// or delivery result comes back.
		sms.sendMultipartTextMessage(p1.toString(), null, sms.divideMessage(p2.toString()), null, null);
	}

	/**
	 * Starts the launcher Activity of the package p1.
	 */
	public void dkyy(Object p1) {
		// p1 must name an installed package with a launcher Activity, since the intent is passed
		// on as returned.
		Intent intent = gameInfo.context.getPackageManager().getLaunchIntentForPackage(p1.toString());
		gameInfo.activity.startActivity(intent);
	}

	/**
	 * Starts the Activity p2 (a full class name, or one starting with "." inside p1) of the
	 * package p1.
	 */
	public void dkyy(Object p1, Object p2) {
		Intent intent = new Intent();
		intent.setComponent(ComponentName.createRelative(p1.toString(), p2.toString()));
		gameInfo.activity.startActivity(intent);
	}

	/**
	 * The current time in the SimpleDateFormat pattern p1, e.g. "yyyy-MM-dd HH:mm:ss".
	 */
	public String sj(Object p1) {
		// A new formatter is made on each call and uses the device's default locale and time zone.
		return new SimpleDateFormat(p1.toString()).format(new Date());
	}

	/**
	 * The clipboard's text, or null when it holds none.
	 */
	public String jqbhq() {
		ClipboardManager cm = (ClipboardManager) gameInfo.context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = cm.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0)
			return null;
		CharSequence text = clip.getItemAt(0).coerceToText(gameInfo.context);
		return text == null ? null : text.toString();
	}

	/**
	 * String.valueOf writes a null p1 as the text "null"; "text" is only the clip's label.
	 */
	public void jqbxr(Object p1) {
		ClipboardManager cm = (ClipboardManager) gameInfo.context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(p1)));
	}

	/**
	 * The decor view's token stands for the whole Activity window, and flag 0 sets no hide
	 * conditions.
	 */
	public void ycxnjp() {
		InputMethodManager imm = (InputMethodManager) gameInfo.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(gameInfo.activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	/**
	 * true lets the screen sleep again, anything else keeps it on (FLAG_KEEP_SCREEN_ON); the flag
	 * is set on the UI thread.
	 */
	public void sbxm(final Object p1) {
		gameInfo.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only a Boolean true matches, so the text "true" keeps the screen on.
				if (p1.equals(true))
					gameInfo.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				else
					gameInfo.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		});
	}
}
