/*
 * Handles a tap on a tool icon. It reads the ToolType of the ToolItem at the bound position and
 * passes it to the adapter's ToolSelectedListener.
 */
package adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import model.ToolItem;
import model.ToolType;

public final class ToolClickListener implements View.OnClickListener {

    public final ToolAdapter adapter;
    public final int position;

    public ToolClickListener(ToolAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final ToolAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // Example: position 3 gives ToolType.TEXT, the fourth entry added in the ToolAdapter
        // constructor.
        ToolType action = ((ToolItem) adapter.tools.get(this.position)).type;
        adapter.listener.onToolSelected(action);
    }
}
