// Run by gmavenplus at generate-sources. Maven puts no AAR on a class path, so each AAR is unpacked
// and stands in as its classes.jar; then Debian's aapt makes the R classes and the resources apk
// from the app's res and the libraries' res, and Robolectric is told where they are.
import org.apache.maven.artifact.handler.ArtifactHandler
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def target = new File(project.build.directory)
def jarHandler = session.container.lookup(ArtifactHandler, 'jar')
def resDirs = []
def packages = []

project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(target, "aar/${artifact.artifactId}-${artifact.version}")
    def jar = new File(dir, 'merged.jar')
    if (!jar.exists()) {
        new ZipFile(artifact.file).withCloseable { zip ->
            zip.entries().each { ZipEntry e ->
                if (e.isDirectory()) return
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = zip.getInputStream(e).bytes
            }
        }
        // classes.jar and any libs/*.jar become one jar
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { out ->
            jars.findAll { it.exists() }.each { part ->
                new ZipFile(part).withCloseable { zip ->
                    zip.entries().each { ZipEntry e ->
                        if (!seen.add(e.name)) return
                        out.putNextEntry(new ZipEntry(e.name))
                        if (!e.isDirectory()) out << zip.getInputStream(e)
                        out.closeEntry()
                    }
                }
            }
        }
        // aapt v1 reads neither <id name/> nor the API 31 attribute android:lStar
        def res = new File(dir, 'res')
        if (res.exists()) {
            res.eachFileRecurse { f ->
                if (!f.name.endsWith('.xml')) return
                f.text = f.text
                        .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                        .replaceAll(/<item name="android:lStar">[^<]*<\/item>/, '')
                        .replaceAll(/android:lStar="[^"]*"/, '')
            }
        }
    }
    artifact.file = jar
    artifact.artifactHandler = jarHandler
    def res = new File(dir, 'res')
    if (res.exists() && res.listFiles().any { it.isDirectory() && it.list().length > 0 }) {
        resDirs << res
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def apk = new File(target, 'pomodoro.ap_')
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
// the API 29 framework-res knows no foregroundServiceType specialUse: aapt gets the manifest without
// it, Robolectric reads the manifest itself
def aaptManifest = new File(target, 'aapt/AndroidManifest.xml')
aaptManifest.parentFile.mkdirs()
aaptManifest.text = manifest.text.replaceAll(/android:foregroundServiceType="[^"]*"/, '')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', aaptManifest.path, '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-S', new File(project.basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', packages.join(':'), '-J', gen.path, '-F', apk.path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed: " + err)

// androidx.core reads ColorStateListItem_android_lStar, which went with the dropped attribute
gen.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def m = f.text =~ /public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);/
    if (m.find()) {
        f.text = f.text.replace(m.group(0), m.group(0) + "\n        public static int ColorStateListItem_android_lStar=${m.group(2)};")
    }
}
project.addCompileSourceRoot(gen.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=com.fendelor.pomodoro\n"
