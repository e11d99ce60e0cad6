// Shared by the clustering stand-ins (Google maps utility library, Tencent map utilities): items grouped
// at a fixed centre, the body of each library's algo.StaticCluster, and the greedy grouping that each
// library's ClusterManager does at the map's zoom.
package maps.standin;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class ItemGroup<T, L extends GeoPoint> {
    private final L center;
    private final List<T> items = new ArrayList<>();

    protected ItemGroup(L center) {
        this.center = center;
    }

    public boolean add(T item) {
        return items.add(item);
    }

    public L getPosition() {
        return center;
    }

    public Collection<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    /**
     * Groups items greedily, in the order given: a group takes the first item left and every other item
     * that lies on screen within maxPx of it on both axes.
     */
    public static <T> List<List<T>> near(List<T> items, Function<T, Point> screen, int maxPx) {
        List<List<T>> groups = new ArrayList<>();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            List<T> group = new ArrayList<>();
            group.add(left.remove(0));
            Point centre = screen.apply(group.get(0));
            for (int i = 0; i < left.size(); ) {
                Point p = screen.apply(left.get(i));
                if (Math.abs(p.x - centre.x) <= maxPx && Math.abs(p.y - centre.y) <= maxPx) {
                    group.add(left.remove(i));
                } else {
                    i++;
                }
            }
            groups.add(group);
        }
        return groups;
    }
}
