/*
 * Class with three unrelated constructors that reuse the same four Object fields. The no-arg form
 * sets up a pool, an adjacency map, a sorted list and a visiting set for a topological sort. The
 * view form stores four views, and the throwable form records a message, class name, JSON stack
 * trace and a nested graph for the cause. addNode and visit cast graph to IndexedMap, so they work
 * only on an instance built with the no-arg constructor.
 */
package graph;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import collection.IndexedMap;

import json.JsonConverter;

import pools.ObjectPool;

import java.util.ArrayList;
import java.util.HashSet;

import shop.hyperonline.view.MyImageView;

public class DependencyGraph {
    public final Object pool;
    public final Object graph;
    public final Object sortedNodes;
    public final Object visiting;

    /**
     * Registers node with no edge list; an existing key is left untouched, so its edges are kept.
     */
    public void addNode(Object node) {
        boolean containsKey;
        IndexedMap graph2 = (IndexedMap) this.graph;
        if (graph2.indexOfKey(node) >= 0) {
            containsKey = true;
        } else {
            containsKey = false;
        }
        if (!containsKey) {
            ((IndexedMap) this.graph).put(node, null);
        }
    }

    /**
     * Depth-first post-order walk that adds each node's dependencies to sorted before the node
     * itself. Example: a depends on b and b on c, giving sorted c, b, a. visiting holds the
     * current path, so meeting a node already on it means a cycle, while a node already in sorted
     * is skipped.
     */
    public void visit(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList orDefault = (ArrayList) ((IndexedMap) this.graph).getOrDefault(node, null);
        if (orDefault != null) {
            int size = orDefault.size();
            for (int i = 0; i < size; i++) {
                visit(orDefault.get(i), sorted, visiting);
            }
        }
        // The node leaves visiting before it enters sorted, so a later path that reaches it by
        // another route finds it done rather than reporting a cycle.
        visiting.remove(node);
        sorted.add(node);
    }

    public DependencyGraph() {
        this.pool = new ObjectPool(10);
        this.graph = new IndexedMap();
        this.sortedNodes = new ArrayList();
        this.visiting = new HashSet();
    }

    public DependencyGraph(CardView cardView, MyImageView imageView, TextView textView, ImageView iconView) {
        this.pool = cardView;
        this.graph = imageView;
        this.sortedNodes = textView;
        this.visiting = iconView;
    }

    public DependencyGraph(Throwable ex, JsonConverter jsonConverter) {
        this.pool = ex.getLocalizedMessage();
        this.graph = ex.getClass().getName();
        this.sortedNodes = jsonConverter.toJson(ex.getStackTrace());
        Throwable cause = ex.getCause();
        // Recurses down the cause chain; the deepest throwable, which has no cause, gets null
        // here.
        this.visiting = cause != null ? new DependencyGraph(cause, jsonConverter) : null;
    }
}
