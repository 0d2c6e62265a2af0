/*
 * Lets one class act as several small helpers, chosen by type and the object held in target. For
 * type 0 versus any other value, it reaches fields through a MessageBuilder4 or a FieldSet, and it
 * measures a child view's horizontal or vertical edges against a ViewBoundsHelper. addValue,
 * mergeFrom and build fill in a ListGroup's five lists and then freeze them. flush hands off to an
 * AbstractMessageBuilder. Each method casts target, so callers must use only the methods that
 * match the object they passed in.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;

public final class MessageBuilder8 implements Flushable, MessageSink {
    public final int type;
    public Object target;

    /**
     * Type 5 reaches the default branch of every switch; target stays null until it is set.
     */
    public MessageBuilder8() {
        this.type = 5;
    }

    public MessageBuilder8(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Returns this so that writes can be chained.
     */
    public MessageBuilder8 writeField(DescriptorHolder descriptorHolder, Object obj) {
        switch (this.type) {
            case 0:
                ((MessageBuilder4) this.target).setField(descriptorHolder, obj);
                return this;
            default:
                ((FieldSet) this.target).setField(descriptorHolder, obj);
                return this;
        }
    }

    public Object readField(DescriptorHolder descriptorHolder) {
        switch (this.type) {
            case 0:
                return ((MessageBuilder4) this.target).getField(descriptorHolder);
            default:
                return ((FieldSet) this.target).getField(descriptorHolder);
        }
    }

    /**
     * Same result as readField.
     */
    public Object getField(DescriptorHolder descriptorHolder) {
        return readField(descriptorHolder);
    }

    public void addRepeatedField(DescriptorHolder descriptorHolder, Object obj) {
        switch (this.type) {
            case 0:
                ((MessageBuilder4) this.target).addRepeatedField(descriptorHolder, obj);
                return;
            default:
                ((FieldSet) this.target).addRepeatedField(descriptorHolder, obj);
        }
    }

    /**
     * Outer end edge including decor insets and margin. Example for type 0: right 200, decor inset
     * 8 and margin 4 give 212. The getClass call throws NullPointerException if target is null.
     */
    public int getEndEdge(View view) {
        switch (this.type) {
            case 0:
                ViewGroup.MarginLayoutParams layoutParams = (InsetsLayoutParams) view.getLayoutParams();
                ((ViewBoundsHelper) this.target).getClass();
                return view.getRight() + ((InsetsLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
            default:
                ViewGroup.MarginLayoutParams layoutParams2 = (InsetsLayoutParams) view.getLayoutParams();
                ((ViewBoundsHelper) this.target).getClass();
                return view.getBottom() + ((InsetsLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams2.bottomMargin;
        }
    }

    /**
     * Outer start edge, subtracting the decor inset and the margin. Example for type 0: left 50,
     * inset 8 and margin 4 give 38.
     */
    public int getStartEdge(View view) {
        switch (this.type) {
            case 0:
                ViewGroup.MarginLayoutParams layoutParams = (InsetsLayoutParams) view.getLayoutParams();
                ((ViewBoundsHelper) this.target).getClass();
                return (view.getLeft() - ((InsetsLayoutParams) view.getLayoutParams()).decorInsets.left) - layoutParams.leftMargin;
            default:
                ViewGroup.MarginLayoutParams layoutParams2 = (InsetsLayoutParams) view.getLayoutParams();
                ((ViewBoundsHelper) this.target).getClass();
                return (view.getTop() - ((InsetsLayoutParams) view.getLayoutParams()).decorInsets.top) - layoutParams2.topMargin;
        }
    }

    /**
     * End of the usable area, the size minus the end padding. Example for type 0: width 1080 and
     * right padding 16 give 1064.
     */
    public int getInnerSize() {
        switch (this.type) {
            case 0:
                ViewBoundsHelper viewBoundsHelper = (ViewBoundsHelper) this.target;
                return viewBoundsHelper.width - viewBoundsHelper.getPaddingRight();
            default:
                ViewBoundsHelper viewBoundsHelper2 = (ViewBoundsHelper) this.target;
                return viewBoundsHelper2.height - viewBoundsHelper2.getPaddingBottom();
        }
    }

    /**
     * Creates the first list on the first add; only the first list is touched.
     */
    public void addValue(long j) {
        ListGroup listGroup = (ListGroup) this.target;
        if (listGroup.firstList == null) {
            listGroup.firstList = new ArrayList();
        }
        ((ListGroup) this.target).firstList.add(Long.valueOf(j));
    }

    /**
     * Copies only non-empty source lists, so empty ones never create target lists. The source's
     * five lists must be non-null, as they are after build, or isEmpty throws.
     */
    public void mergeFrom(ListGroup listGroup) {
        if (!listGroup.firstList.isEmpty()) {
            ListGroup listGroup2 = (ListGroup) this.target;
            if (listGroup2.firstList == null) {
                listGroup2.firstList = new ArrayList();
            }
            ((ListGroup) this.target).firstList.addAll(listGroup.firstList);
        }
        if (!listGroup.secondList.isEmpty()) {
            ListGroup listGroup3 = (ListGroup) this.target;
            if (listGroup3.secondList == null) {
                listGroup3.secondList = new ArrayList();
            }
            ((ListGroup) this.target).secondList.addAll(listGroup.secondList);
        }
        if (!listGroup.thirdList.isEmpty()) {
            ListGroup listGroup4 = (ListGroup) this.target;
            if (listGroup4.thirdList == null) {
                listGroup4.thirdList = new ArrayList();
            }
            ((ListGroup) this.target).thirdList.addAll(listGroup.thirdList);
        }
        if (!listGroup.fourthList.isEmpty()) {
            ListGroup listGroup5 = (ListGroup) this.target;
            if (listGroup5.fourthList == null) {
                listGroup5.fourthList = new ArrayList();
            }
            ((ListGroup) this.target).fourthList.addAll(listGroup.fourthList);
        }
        if (!listGroup.fifthList.isEmpty()) {
            ListGroup listGroup6 = (ListGroup) this.target;
            if (listGroup6.fifthList == null) {
                listGroup6.fifthList = new ArrayList();
            }
            ((ListGroup) this.target).fifthList.addAll(listGroup.fifthList);
        }
    }

    /**
     * Turns every null list into an empty list and wraps the others as unmodifiable views. target
     * is then cleared, so any later call on this builder finds it null and throws.
     */
    public ListGroup build() {
        ListGroup listGroup = (ListGroup) this.target;
        if (listGroup.firstList == null) {
            listGroup.firstList = Collections.emptyList();
        } else {
            listGroup.firstList = Collections.unmodifiableList(listGroup.firstList);
        }
        ListGroup listGroup2 = (ListGroup) this.target;
        if (listGroup2.secondList == null) {
            listGroup2.secondList = Collections.emptyList();
        } else {
            listGroup2.secondList = Collections.unmodifiableList(listGroup2.secondList);
        }
        ListGroup listGroup3 = (ListGroup) this.target;
        if (listGroup3.thirdList == null) {
            listGroup3.thirdList = Collections.emptyList();
        } else {
            listGroup3.thirdList = Collections.unmodifiableList(listGroup3.thirdList);
        }
        ListGroup listGroup4 = (ListGroup) this.target;
        if (listGroup4.fourthList == null) {
            listGroup4.fourthList = Collections.emptyList();
        } else {
            listGroup4.fourthList = Collections.unmodifiableList(listGroup4.fourthList);
        }
        ListGroup listGroup5 = (ListGroup) this.target;
        if (listGroup5.fifthList == null) {
            listGroup5.fifthList = Collections.emptyList();
        } else {
            listGroup5.fifthList = Collections.unmodifiableList(listGroup5.fifthList);
        }
        ListGroup listGroup6 = (ListGroup) this.target;
        this.target = null;
        return listGroup6;
    }

    /**
     * Forwards to the target's notifyParentIfDirty; target must be an AbstractMessageBuilder here.
     */
    @Override
    public void flush() {
        ((AbstractMessageBuilder) this.target).notifyParentIfDirty();
    }
}
