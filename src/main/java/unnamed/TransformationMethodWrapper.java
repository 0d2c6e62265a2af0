/*
 * Wraps another TransformationMethod, which may be null, and adds a Controller pass. In edit mode
 * the text is returned untouched. Otherwise the wrapped transformation runs first, and while the
 * controller's state is 1 its non-null result goes through Controller.process over the full
 * length. Focus changes are only forwarded.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TransformationMethodWrapper implements TransformationMethod {



    public final TransformationMethod wrapped;



    public TransformationMethodWrapper(TransformationMethod transformationMethod) {

        this.wrapped = transformationMethod;

    }



    @Override

    public final CharSequence getTransformation(CharSequence charSequence, View view) {

        if (view.isInEditMode()) {

            return charSequence;

        }

        TransformationMethod transformationMethod = this.wrapped;

        if (transformationMethod != null) {

            charSequence = transformationMethod.getTransformation(charSequence, view);

        }

        // A 10-character result is processed over range 0 to 10, while a null result skips the
        // controller and is returned as null.
        if (charSequence != null && Controller.getInstance().getState() == 1) {

            Controller controller = Controller.getInstance();

            charSequence = controller.process(0, charSequence.length(), charSequence);

        }

        return charSequence;

    }



    @Override

    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {

        TransformationMethod transformationMethod = this.wrapped;

        if (transformationMethod != null) {

            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);

        }

    }

}
