/*
 * Keeps an array of child layout nodes and, for a given orientation, registers every child with a
 * node group before resolving each child's own group.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ContainerNode extends LayoutNode implements NodeContainer {
   /**
    * Starts with four slots, and only the first childCount entries are read.
    */
   public LayoutNode[] children;
   public int childCount;

   public ContainerNode() {
      this.children = new LayoutNode[4];
      this.childCount = 0;
   }

   public final void addChildrenTo(int orientation, NodeGroup group, ArrayList groups) {
      int index = 0;

      int i;
      for(i = 0; i < this.childCount; ++i) {
         LayoutNode child = this.children[i];
         ArrayList nodes = group.nodes;
         if(!nodes.contains(child)) {
            nodes.add(child);
         }
      }

      // Second pass: every child is already in group.nodes when the first one is resolved.
      while(index < this.childCount) {
         AppUtils.resolveGroup(this.children[index], orientation, groups, group);
         ++index;
      }

   }
}
