// Stand-in for the Crisp SDK's chat screen (im.crisp:crisp-sdk is not served by Maven and the Crisp
// servers are out of reach): shows who the session belongs to and what the app told the session,
// and that live chat needs the Crisp service, which this build cannot reach.
package im.crisp.client.internal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import im.crisp.client.Crisp;
import im.crisp.client.internal.connection.ConnectionLifecycle;

import java.util.Map;

public final class ChatFragment extends Fragment {
    public ChatFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);

        TextView status = new TextView(inflater.getContext());
        status.setText(ConnectionLifecycle.isStarted()
                ? "Live chat is not available: the support service cannot be reached."
                : "Live chat is not connected.");
        column.addView(status);

        StringBuilder session = new StringBuilder();
        if (Crisp.getUserNickname() != null) session.append(Crisp.getUserNickname()).append('\n');
        if (Crisp.getUserEmail() != null) session.append(Crisp.getUserEmail()).append('\n');
        for (Map.Entry<String, String> e : Crisp.getSessionStrings().entrySet()) {
            session.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
        }
        TextView details = new TextView(inflater.getContext());
        details.setText(session.toString().trim());
        details.setPadding(0, pad, 0, 0);
        column.addView(details);

        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(column);
        return scroll;
    }
}
