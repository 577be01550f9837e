/*
 * Replacement of the shop's API server for local runs and tests: the image upload of CommonService
 * (its absolute URLs https://api.shop.example/oss/upload-image and .../oss/uploading-image, which
 * the app sends to this server with their path). Registered by ForumApi; reached by others as
 * server.part(UploadApi.class).
 *   POST oss/upload-image, oss/uploading-image  (logged in) multipart part "file" -> the image's
 *        URL on this server, kept in memory
 *   GET  oss/image/{name}                        -> the uploaded image's bytes
 */
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class UploadApi {

    /** Uploaded images by name, e.g. "1.jpg". */
    public final Map<String, byte[]> images = new LinkedHashMap<>();

    static void register(ApiServer server) {
        UploadApi upload = server.addPart(new UploadApi());

        ApiServer.Handler save = req -> {
            byte[] image = req.files.get("file");
            if (image == null || image.length == 0) {
                throw new ApiServer.Fail("请选择图片");
            }
            String name = (upload.images.size() + 1) + (isPng(image) ? ".png" : ".jpg");
            upload.images.put(name, image);
            return server.baseUrl() + "oss/image/" + name;
        };
        server.routeWithLogin("oss/upload-image", save);
        server.routeWithLogin("oss/uploading-image", save);

        server.route("oss/image/{name}", req -> {
            byte[] image = upload.images.get(req.param("name"));
            if (image == null) {
                throw new ApiServer.Fail("图片不存在");
            }
            return new ApiServer.Page(isPng(image) ? "image/png" : "image/jpeg", image);
        });
    }

    private static boolean isPng(byte[] image) {
        return image.length > 3 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
    }
}
