package server;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Test support: makes the stub server answer one route with an error envelope, as the real one can. */
public final class StubAnswers {
    private StubAnswers() {
    }

    /** From now on the route ("api/x") answers the code; returns the count of requests it gets. */
    public static AtomicInteger fail(StubServer server, String path, int code, String msg) throws Exception {
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Routes.Route> routes = (Map<String, Routes.Route>) field.get(server);
        AtomicInteger requests = new AtomicInteger();
        routes.put(path, r -> {
            requests.incrementAndGet();
            throw new Routes.Fail(code, msg);
        });
        return requests;
    }
}
