/*
 * Binds a FruitMachineGameFragment to its layout. It stores the required FruitMachineGameView in
 * the fragment's field and makes clicks on btn_add_knife call addKnife through a debouncing
 * listener. A missing id, or a view that is not a FruitMachineGameView, fails in the constructor.
 * unbind reverses both steps and throws if it is called a second time.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.FruitMachineGameView;

public class FruitMachineGameFragment_ViewBinding implements Unbinder {
    public FruitMachineGameFragment target;
    public View addKnifeView;

    @UiThread
    public FruitMachineGameFragment_ViewBinding(final FruitMachineGameFragment fruitMachineGameFragment, View view) {
        this.target = fruitMachineGameFragment;
        // findRequiredViewAsType checks the view's class as well, so a mismatched layout fails
        // here rather than at a later cast.
        fruitMachineGameFragment.mFruitMachineGameView = Utils.findRequiredViewAsType(view, R.id.fruit_machine_game_view, "field 'mFruitMachineGameView'", FruitMachineGameView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_add_knife, "method 'addKnife'");
        this.addKnifeView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is ignored, because addKnife takes no arguments.
                fruitMachineGameFragment.addKnife();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FruitMachineGameFragment fruitMachineGameFragment = this.target;
        // A null target means the bindings were already cleared, and the method throws below.
        if (fruitMachineGameFragment != null) {
            this.target = null;
            // Nulling the fragment's field drops its reference to the game view once the layout is
            // released.
            fruitMachineGameFragment.mFruitMachineGameView = null;
            this.addKnifeView.setOnClickListener(null);
            this.addKnifeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
