// Stand-in for com.google.firebase.firestore.Query (Firebase Firestore is not served by Maven):
// filters, orders, cursors and limits evaluated over the local document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String collectionPath;
    final boolean collectionGroup;
    final List<Filter> filters;
    final List<Order> orders;
    final long limit;
    final boolean limitToLast;
    final Cursor startCursor;
    final Cursor endCursor;

    static final class Filter {
        final String field; final String op; final Object value;
        Filter(String field, String op, Object value) { this.field = field; this.op = op; this.value = value; }
    }

    static final class Order {
        final String field; final Direction direction;
        Order(String field, Direction direction) { this.field = field; this.direction = direction; }
    }

    static final class Cursor {
        final Object[] values; final DocumentSnapshot snapshot; final boolean inclusive;
        Cursor(Object[] values, DocumentSnapshot snapshot, boolean inclusive) {
            this.values = values; this.snapshot = snapshot; this.inclusive = inclusive;
        }
    }

    Query(FirebaseFirestore firestore, String collectionPath, boolean collectionGroup) {
        this(firestore, collectionPath, collectionGroup, new ArrayList<>(), new ArrayList<>(), -1, false, null, null);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, boolean collectionGroup, List<Filter> filters,
                  List<Order> orders, long limit, boolean limitToLast, Cursor startCursor, Cursor endCursor) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.limitToLast = limitToLast;
        this.startCursor = startCursor;
        this.endCursor = endCursor;
    }

    private Query with(Filter f) {
        List<Filter> fs = new ArrayList<>(filters);
        fs.add(f);
        return new Query(firestore, collectionPath, collectionGroup, fs, orders, limit, limitToLast, startCursor, endCursor);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) { return with(new Filter(field, "==", DataConverter.encode(value))); }
    public Query whereNotEqualTo(String field, Object value) { return with(new Filter(field, "!=", DataConverter.encode(value))); }
    public Query whereLessThan(String field, Object value) { return with(new Filter(field, "<", DataConverter.encode(value))); }
    public Query whereLessThanOrEqualTo(String field, Object value) { return with(new Filter(field, "<=", DataConverter.encode(value))); }
    public Query whereGreaterThan(String field, Object value) { return with(new Filter(field, ">", DataConverter.encode(value))); }
    public Query whereGreaterThanOrEqualTo(String field, Object value) { return with(new Filter(field, ">=", DataConverter.encode(value))); }
    public Query whereArrayContains(String field, Object value) { return with(new Filter(field, "array-contains", DataConverter.encode(value))); }
    public Query whereArrayContainsAny(String field, List<?> values) { return with(new Filter(field, "array-contains-any", DataConverter.encode(values))); }
    public Query whereIn(String field, List<?> values) { return with(new Filter(field, "in", DataConverter.encode(values))); }
    public Query whereNotIn(String field, List<?> values) { return with(new Filter(field, "not-in", DataConverter.encode(values))); }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(FieldPath field, Direction direction) {
        return orderBy(field.toString(), direction);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> os = new ArrayList<>(orders);
        os.add(new Order(field, direction));
        return new Query(firestore, collectionPath, collectionGroup, filters, os, limit, limitToLast, startCursor, endCursor);
    }

    /**
     * A negative limit means no limit here and zero gives no documents, while the real SDK rejects
     * any limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, collectionPath, collectionGroup, filters, orders, limit, false, startCursor, endCursor);
    }

    public Query limitToLast(long limit) {
        // No orderBy is required here, while the real SDK fails a limitToLast query that has none.
        return new Query(firestore, collectionPath, collectionGroup, filters, orders, limit, true, startCursor, endCursor);
    }

    public Query startAt(DocumentSnapshot snapshot) { return cursor(true, new Cursor(null, snapshot, true)); }
    public Query startAfter(DocumentSnapshot snapshot) { return cursor(true, new Cursor(null, snapshot, false)); }
    public Query endAt(DocumentSnapshot snapshot) { return cursor(false, new Cursor(null, snapshot, true)); }
    public Query endBefore(DocumentSnapshot snapshot) { return cursor(false, new Cursor(null, snapshot, false)); }
    public Query startAt(Object... values) { return cursor(true, new Cursor(encodeAll(values), null, true)); }
    public Query startAfter(Object... values) { return cursor(true, new Cursor(encodeAll(values), null, false)); }
    public Query endAt(Object... values) { return cursor(false, new Cursor(encodeAll(values), null, true)); }
    public Query endBefore(Object... values) { return cursor(false, new Cursor(encodeAll(values), null, false)); }

    private static Object[] encodeAll(Object[] values) {
        Object[] out = new Object[values.length];
        for (int i = 0; i < values.length; i++) out[i] = DataConverter.encode(values[i]);
        return out;
    }

    private Query cursor(boolean start, Cursor c) {
        return new Query(firestore, collectionPath, collectionGroup, filters, orders, limit, limitToLast,
                start ? c : startCursor, start ? endCursor : c);
    }

    public Task<QuerySnapshot> get() {
        // Returns an already completed task, where the real SDK completes it asynchronously.
        return Tasks.forResult(run(null));
    }

    public Task<QuerySnapshot> get(Source source) {
        // The source is ignored; results always come from the local store.
        return get();
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        final List<QueryDocumentSnapshot>[] previous = new List[]{Collections.emptyList()};
        return FirestoreStore.INSTANCE.watch(() -> {
            QuerySnapshot snap = run(previous[0]);
            List<QueryDocumentSnapshot> now = new ArrayList<>();
            for (QueryDocumentSnapshot d : snap) now.add(d);
            boolean first = previous[0] == Collections.<QueryDocumentSnapshot>emptyList();
            previous[0] = now;
            if (first || !snap.getDocumentChanges().isEmpty()) {
                listener.onEvent(snap, null);
            }
        });
    }

    public ListenerRegistration addSnapshotListener(android.app.Activity activity, EventListener<QuerySnapshot> listener) {
        // The activity is ignored, so the listener is not removed when the activity stops, as it
        // would be in the real SDK.
        return addSnapshotListener(listener);
    }

    public ListenerRegistration addSnapshotListener(java.util.concurrent.Executor executor, EventListener<QuerySnapshot> listener) {
        // The executor is ignored; events are posted to the main thread instead of run on it.
        return addSnapshotListener(listener);
    }

    /** Evaluates the query; changes are computed against {@code previous} (all ADDED when null). */
    QuerySnapshot run(List<QueryDocumentSnapshot> previous) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : FirestoreStore.INSTANCE.list(collectionPath, collectionGroup)) {
            QueryDocumentSnapshot d = new QueryDocumentSnapshot(new DocumentReference(firestore, e.getKey()), e.getValue());
            if (matches(d)) docs.add(d);
        }
        docs.sort(this::compareDocs);
        if (startCursor != null) docs.removeIf(d -> !afterStart(d));
        if (endCursor != null) docs.removeIf(d -> !beforeEnd(d));
        if (limit >= 0 && docs.size() > limit) {
            docs = limitToLast ? new ArrayList<>(docs.subList(docs.size() - (int) limit, docs.size()))
                    : new ArrayList<>(docs.subList(0, (int) limit));
        }
        return new QuerySnapshot(this, docs, changes(previous == null ? Collections.emptyList() : previous, docs));
    }

    private static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> out = new ArrayList<>();
        Map<String, Integer> oldIndex = new HashMap<>();
        for (int i = 0; i < before.size(); i++) oldIndex.put(before.get(i).getReference().getPath(), i);
        Map<String, Integer> newIndex = new HashMap<>();
        for (int i = 0; i < after.size(); i++) newIndex.put(after.get(i).getReference().getPath(), i);
        for (int i = 0; i < before.size(); i++) {
            if (!newIndex.containsKey(before.get(i).getReference().getPath())) {
                out.add(new DocumentChange(before.get(i), DocumentChange.Type.REMOVED, i, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            QueryDocumentSnapshot d = after.get(i);
            Integer old = oldIndex.get(d.getReference().getPath());
            if (old == null) {
                out.add(new DocumentChange(d, DocumentChange.Type.ADDED, -1, i));
            } else if (!java.util.Objects.equals(before.get(old).data, d.data)) {
                out.add(new DocumentChange(d, DocumentChange.Type.MODIFIED, old, i));
            }
        }
        return out;
    }

    private boolean matches(DocumentSnapshot d) {
        for (Filter f : filters) {
            Object v = d.get(f.field);
            if (!matches(f, v, d.get(f.field) != null || d.contains(f.field))) return false;
        }
        for (Order o : orders) {
            // A field stored as null also excludes the document here, while the real SDK keeps
            // null values in the ordering; ordering by FieldPath.documentId() reads "__name__" as
            // a plain field and so returns no documents instead of ordering by id.
            if (d.get(o.field) == null) return false; // ordering excludes documents without the field
        }
        return true;
    }

    private static boolean matches(Filter f, Object v, boolean present) {
        switch (f.op) {
            case "==": return present && DataConverter.valueEquals(v, f.value);
            case "!=": return present && !DataConverter.valueEquals(v, f.value);
            case "<": return present && comparable(v, f.value) && DataConverter.compare(v, f.value) < 0;
            case "<=": return present && comparable(v, f.value) && DataConverter.compare(v, f.value) <= 0;
            case ">": return present && comparable(v, f.value) && DataConverter.compare(v, f.value) > 0;
            case ">=": return present && comparable(v, f.value) && DataConverter.compare(v, f.value) >= 0;
            case "array-contains": return v instanceof List && containsValue((List<?>) v, f.value);
            case "array-contains-any":
                if (!(v instanceof List)) return false;
                for (Object o : (List<?>) f.value) if (containsValue((List<?>) v, o)) return true;
                return false;
            case "in": return present && containsValue((List<?>) f.value, v);
            case "not-in": return present && !containsValue((List<?>) f.value, v);
            default: return false;
        }
    }

    private static boolean comparable(Object a, Object b) {
        return a != null && b != null && (a.getClass() == b.getClass() || (a instanceof Number && b instanceof Number));
    }

    private static boolean containsValue(List<?> list, Object value) {
        for (Object o : list) if (DataConverter.valueEquals(o, value)) return true;
        return false;
    }

    private int compareDocs(DocumentSnapshot a, DocumentSnapshot b) {
        for (Order o : orders) {
            int c = DataConverter.compare(a.get(o.field), b.get(o.field));
            if (c != 0) return o.direction == Direction.ASCENDING ? c : -c;
        }
        int c = a.getReference().getPath().compareTo(b.getReference().getPath());
        Direction last = orders.isEmpty() ? Direction.ASCENDING : orders.get(orders.size() - 1).direction;
        return last == Direction.ASCENDING ? c : -c;
    }

    private int compareToCursor(DocumentSnapshot d, Cursor cursor) {
        if (cursor.snapshot != null) {
            return compareDocs(d, cursor.snapshot);
        }
        // Cursor values beyond the number of orderBy clauses are ignored, where the real SDK
        // throws for too many arguments.
        for (int i = 0; i < cursor.values.length && i < orders.size(); i++) {
            Order o = orders.get(i);
            int c = DataConverter.compare(d.get(o.field), cursor.values[i]);
            if (c != 0) return o.direction == Direction.ASCENDING ? c : -c;
        }
        return 0;
    }

    private boolean afterStart(DocumentSnapshot d) {
        int c = compareToCursor(d, startCursor);
        return startCursor.inclusive ? c >= 0 : c > 0;
    }

    private boolean beforeEnd(DocumentSnapshot d) {
        int c = compareToCursor(d, endCursor);
        return endCursor.inclusive ? c <= 0 : c < 0;
    }
}
