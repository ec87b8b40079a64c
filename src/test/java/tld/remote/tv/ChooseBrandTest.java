/*
 * Seeds the static AdHelper state that ChooseBrand shows on start. It then checks the header, the
 * brand list for the device type, and that a tap records the brand and opens ConnectWIFI.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseBrandTest {
    @Test
    public void listsTheBrandsOfTheChosenTypeAndOpensTheSearch() {
        // Device type 2 selects the brand_2 array and the media player title.
        AdHelper.deviceType = 2;
        AdHelper.networkName = "HomeNet";
        AdHelper.ipAddress = "192.0.2.15";
        ChooseBrand screen = Robolectric.setupActivity(ChooseBrand.class);
        assertEquals("HomeNet\n[192.0.2.15]", ((TextView) screen.findViewById(R.id.ipText)).getText().toString());
        assertEquals("Choose media player brand", ((TextView) screen.findViewById(R.id.textTitle)).getText().toString());

        ListView brands = screen.findViewById(R.id.listBrandView);
        String[] expected = screen.getResources().getStringArray(R.array.brand_2);
        assertEquals(expected.length, brands.getAdapter().getCount());
        // Position 1 is the second brand, so brandName must equal expected[1].
        brands.performItemClick(brands.getChildAt(1), 1, 0);
        assertEquals(expected[1], AdHelper.brandName);
        assertEquals(ConnectWIFI.class.getName(), PreLoadTest.nextScreen(screen));
    }
}
