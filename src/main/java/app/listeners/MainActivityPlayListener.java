/*
 * Click listener that returns to the Play screen when its bundle holds the PlayActive key, and
 * otherwise shows a short toast.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lorrorix.ShilatAlsharari.MainActivity;
import com.lorrorix.ShilatAlsharari.Play;

import java.util.Objects;

public final class MainActivityPlayListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Bundle bundle;
    public MainActivityPlayListener(MainActivity mainActivity, Bundle bundle) {
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Bundle bundle = this.bundle;
        Objects.requireNonNull(context);
        // Only the presence of the key matters here; its value is never read.
        // PlayBackToMainListener is the code in this document that puts that key into
        // MainActivity's intent.
        if (bundle.containsKey("PlayActive")) {
            Intent intent = new Intent(context, Play.class);
            // CLEAR_TOP with SINGLE_TOP reuses a Play instance that is already in the stack and
            // closes whatever sits above it, so no second Play is created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return;
        }
        Toast.makeText(context.getApplicationContext(), "لا توجد اغنية قيد التشغيل", Toast.LENGTH_SHORT).show();
    }
}
