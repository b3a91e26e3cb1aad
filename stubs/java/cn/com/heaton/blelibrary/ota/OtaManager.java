// Stand-in for Android-BLE's OTA (cn.com.heaton.blelibrary.ota.OtaManager), written from this app's
// calls: sends a firmware file to a connected device through Ble.writeEntity, to the options' OTA
// characteristic (or the write characteristic when none is set), 20 bytes a packet, each packet
// after the previous one's write completed, and reports the progress in percent.
package cn.com.heaton.blelibrary.ota;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.EntityData;

public class OtaManager {

    private static final int PACKET_LENGTH = 20;

    private final Activity activity;
    private UpdateListener updateListener;

    public OtaManager(Activity activity) {
        this.activity = activity;
    }

    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Starts sending the file; false when the file cannot be read or the device is not connected.
     * The listener hears the outcome on the main thread.
     */
    public <T extends BleDevice> boolean startOtaUpdate(File file, final BleDevice device, Ble<T> ble) {
        byte[] firmware = read(file);
        if (firmware == null || device == null || ble == null || !device.isConnected()) {
            return false;
        }
        if (updateListener != null) {
            updateListener.onPreUpdate(device);
        }
        EntityData entity = new EntityData(device.getBleAddress(), firmware, PACKET_LENGTH, 0, true);
        ble.writeEntity(entity, Ble.options().getUuidOtaService(), Ble.options().getUuidOtaWriteCha(), new BleWriteEntityCallback<T>() {
            private int percent = -1;

            @Override
            public void onWriteSuccess() {
                if (updateListener != null) {
                    updateListener.onUpdateComplete(device);
                }
            }

            @Override
            public void onWriteFailed() {
                if (updateListener != null) {
                    updateListener.onUpdateFailed(device);
                }
            }

            @Override
            public void onWriteProgress(double progress) {
                int value = (int) (progress * 100);
                if (value != percent && updateListener != null) {
                    percent = value;
                    updateListener.onUpdating(device, value);
                }
            }
        });
        return true;
    }

    private static byte[] read(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            Log.w("OtaManager", "cannot read " + file, e);
            return null;
        }
    }

    public interface UpdateListener {

        void onPreUpdate(BleDevice device);

        void onUpdating(BleDevice device, int progress);

        void onUpdateComplete(BleDevice device);

        void onUpdateFailed(BleDevice device);
    }
}
