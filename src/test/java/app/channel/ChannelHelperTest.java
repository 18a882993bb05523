/*
 * Builds minimal APK-shaped files in a temporary folder and checks ChannelHelper's channel lookup.
 * A channel stored in the signing block wins; it is returned without its trailing underscore and
 * number, while the raw value stays in rawChannel. With no signing block, the zip comment is read
 * instead.
 */
package app.channel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import com.leon.channel.reader.ChannelReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Install channel detection from an APK's signing block or, failing that, its zip comment. */
@RunWith(RobolectricTestRunner.class)
public class ChannelHelperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theSigningBlockChannelLosesItsNumericSuffix() throws Exception {
        File apk = writeApk("huawei_12", "");
        ChannelHelper helper = new ChannelHelper();

        assertEquals("huawei", helper.getChannelFromFile(apk));
        assertEquals("huawei_12", helper.rawChannel);
    }

    @Test
    public void withoutASigningBlockTheZipCommentIsTheChannel() throws Exception {
        assertEquals("vivo", new ChannelHelper().getChannelFromFile(writeApk(null, "vivo")));
    }

    /** An APK with no entries: an optional signing block holding the channel, then the end record. */
    private File writeApk(String signedChannel, String comment) throws Exception {
        byte[] commentBytes = comment.getBytes(StandardCharsets.UTF_8);
        // 512 bytes is ample for the short channels and comments used here; every zip and
        // signing-block integer is little-endian.
        ByteBuffer out = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(0x04034b50);
        if (signedChannel != null) {
            byte[] value = signedChannel.getBytes(StandardCharsets.UTF_8);
            // Block size excluding its leading size field: pair length (8), ID (4), the value,
            // trailing size (8) and the 16-byte magic; for huawei_12 that is 8+4+9+8+16 = 45.
            long size = 8 + 4 + value.length + 8 + 16;
            out.putLong(size).putLong(4 + value.length).putInt(ChannelReader.CHANNEL_BLOCK_ID).put(value);
            out.putLong(size).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        }
        // The end record's central-directory offset points here, right after the signing block,
        // which is where a reader looks back for the block.
        int centralDirectory = out.position();
        out.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(centralDirectory).putShort((short) commentBytes.length).put(commentBytes);
        File apk = folder.newFile();
        try (FileOutputStream stream = new FileOutputStream(apk)) {
            // Only the used bytes are written, so the comment ends the file, as the
            // end-of-central-directory record requires.
            stream.write(out.array(), 0, out.position());
        }
        return apk;
    }
}
