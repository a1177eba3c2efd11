/*
 * Robolectric tests that check the generated R class against the packaged resources. The first
 * test checks that the manifest gives the application its label, icon, theme and network security
 * config. The second reflects over every nested R class, checks that each id maps back to its
 * qualified name, and loads it in a way that suits its type.
 */
package com.sydador.mdscb.game456;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    /**
     * Obtained from the Robolectric runtime and used by both tests for resources and inflation.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestGivesTheApplicationItsResources() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
        assertEquals(R.xml.vqs_network_security_config, info.networkSecurityConfigRes);
        // Compares the label text resolved through the package manager, not just the resource id.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void everyIdResolvesToItsNamedResourceAndLoads() throws Exception {
        Resources res = app.getResources();
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The R fields are static, so the owning instance passed is null.
                int id = field.getInt(null);
                // For example, R.string.app_name must resolve to
                // "com.sydador.mdscb.game456:string/app_name".
                String name = "com.sydador.mdscb.game456:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(name, res.getResourceName(id));
                switch (type.getSimpleName()) {
                    case "color": res.getColor(id, null); break;
                    case "drawable": assertNotNull(name, res.getDrawable(id, null)); break;
                    case "layout": assertNotNull(name, LayoutInflater.from(app).inflate(id, null)); break;
                    case "string": assertNotNull(name, res.getString(id)); break;
                    case "style": res.newTheme().applyStyle(id, true); break;
                    case "xml":
                        XmlResourceParser parser = res.getXml(id);
                        // Skips the document start and any other events until the root element is
                        // reached.
                        while (parser.next() != XmlResourceParser.START_TAG) { }
                        assertEquals("network-security-config", parser.getName());
                        break;
                    case "id": break;
                    // A resource type with no case here fails the test, so adding a new type needs
                    // a new case.
                    default: throw new AssertionError("unexpected resource type " + name);
                }
                count++;
            }
        }
        // Total across all types, so adding or removing any resource changes this expected count.
        assertEquals(328, count);
    }
}
