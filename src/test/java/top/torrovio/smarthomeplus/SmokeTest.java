package top.torrovio.smarthomeplus;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import top.torrovio.AppTestCase;

public class SmokeTest extends AppTestCase {
    @Test
    public void main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> server.requests().stream().anyMatch(r -> r.startsWith("home/index")));
        await(() -> false);
    }
}
