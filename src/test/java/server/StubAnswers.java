package server;

import java.util.concurrent.atomic.AtomicInteger;

/** Test support: makes the stub server answer one route with an error envelope, as the real one can. */
public final class StubAnswers {
    private StubAnswers() {
    }

    /** From now on the route ("api/x") answers the code; returns the count of requests it gets. */
    public static AtomicInteger fail(StubServer server, String path, int code, String msg) {
        AtomicInteger requests = new AtomicInteger();
        server.routes.put(path, r -> {
            requests.incrementAndGet();
            throw new Routes.Fail(code, msg);
        });
        return requests;
    }
}
