/*
 * Before each test, reads the Xray annotation on the test method and, if it is present, publishes
 * the annotation's test id and upload flag as JUnit report entries keyed by the two constants
 * below.
 */
package net.jalvivia.xray.junit5;

import java.util.Optional;

import net.jalvivia.xray.common.Xray;

import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.platform.commons.support.AnnotationSupport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XrayExtension implements BeforeEachCallback {

    public static final String XRAY_TEST_ID = "xray test id";
    public static final String UPLOAD_TO_XRAY = "should upload to xray";
    private static final Logger logger = LoggerFactory.getLogger(XrayExtension.class);


    @Override
    public void beforeEach(ExtensionContext extensionContext) {
        logger.debug("beforeEach for: " + extensionContext.getDisplayName());
        // An empty Optional, for no test method or no annotation, publishes nothing, and the test
        // still runs.
        final Optional<Xray> testCaseO = AnnotationSupport.findAnnotation(extensionContext.getTestMethod(), Xray.class);
        testCaseO.ifPresent(testCase -> {
            extensionContext.publishReportEntry(XRAY_TEST_ID, testCase.value());
            // The upload flag is published as the string "true" or "false", because report entry
            // values are strings.
            extensionContext.publishReportEntry(UPLOAD_TO_XRAY, String.valueOf(testCase.upload()));
        });
    }


}
