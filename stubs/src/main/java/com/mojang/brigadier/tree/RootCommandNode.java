// Stand-in for Brigadier com.mojang.brigadier.tree.RootCommandNode: the tree's root.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, s -> true); }

    @Override public String getName() { return ""; }
}
