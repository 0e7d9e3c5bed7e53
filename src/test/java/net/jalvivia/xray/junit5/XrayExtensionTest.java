/*
 * Runs a nested sample class through the Jupiter engine with the test kit, then groups the
 * key-value pairs each test published under its display name. The expected result is that
 * annotated methods publish the test id and then the upload flag as two separate entries, and the
 * unannotated method publishes nothing.
 */
package net.jalvivia.xray.junit5;

import static net.jalvivia.xray.junit5.XrayExtension.UPLOAD_TO_XRAY;
import static net.jalvivia.xray.junit5.XrayExtension.XRAY_TEST_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jalvivia.xray.common.Xray;

import org.junit.jupiter.api.Test;
import org.junit.platform.engine.reporting.ReportEntry;
import org.junit.platform.testkit.engine.EngineTestKit;
import org.junit.platform.testkit.engine.Events;

/**
 * Runs a sample class through the Jupiter engine and checks the report entries that each method published.
 */
class XrayExtensionTest {

    /**
     * Covers the default upload setting, upload turned off, and a method without the annotation.
     */
    static class Sample {
        @Test
        @Xray("PROJ-1")
        void uploaded() {
        }

        @Test
        @Xray(value = "PROJ-2", upload = false)
        void notUploaded() {
        }

        @Test
        void unannotated() {
        }
    }

    @Test
    void publishesTestIdAndUploadFlagOfEachAnnotatedMethod() {
        Events events = EngineTestKit.engine("junit-jupiter").selectors(selectClass(Sample.class)).execute()
                .testEvents();
        // All three must succeed so that any missing entries cannot come from a failed test.
        events.assertStatistics(stats -> stats.succeeded(3));
        Map<String, List<Map<String, String>>> published = new HashMap<>();
        // Seeding an empty list for every started test keeps unannotated() in the map.
        events.started().stream()
                .forEach(event -> published.put(event.getTestDescriptor().getDisplayName(), new ArrayList<>()));
        events.reportingEntryPublished().stream()
                .forEach(event -> published.get(event.getTestDescriptor().getDisplayName())
                        .add(event.getRequiredPayload(ReportEntry.class).getKeyValuePairs()));

        // List equality depends on order, so the id entry must come before the flag entry.
        assertEquals(Map.of(
                "uploaded()", List.of(Map.of(XRAY_TEST_ID, "PROJ-1"), Map.of(UPLOAD_TO_XRAY, "true")),
                "notUploaded()", List.of(Map.of(XRAY_TEST_ID, "PROJ-2"), Map.of(UPLOAD_TO_XRAY, "false")),
                "unannotated()", List.of()), published);
    }
}
