/*
 * Creates two MariaDB tables, runs the generator through SpringApplication with command-line
 * settings, and checks the files it writes under target/generated-test. createTables builds the
 * tables once before all tests, and clean wipes the output folder before each test, so
 * writtenFiles counts only what the current test produced. Every test passes its own enable switch
 * and module map through args, which appends them to a fixed set of datasource and generator
 * settings. The tests need a reachable server that accepts root with an empty password.
 */
package com.ray;

import com.ray.code.base.GenerateCode;
import com.ray.code.impl.GenerateBean;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.util.FileSystemUtils;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Starts GeneratorApplication, which loads the auto-configuration through its registration file,
 * against database test on localhost, writing under target/.
 */
@ExtendWith(OutputCaptureExtension.class)
class GeneratorApplicationTest {

    /**
     * Shared by createTables and the datasource url passed to the application, so both use the
     * same database.
     */
    private static final String URL = "jdbc:mariadb://localhost:3306/test";

    /**
     * Root of all output; each server-name setting in args points into a subfolder of it.
     */
    private static final Path OUT = Paths.get("target", "generated-test");

    @BeforeAll
    static void createTables() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL, "root", "");
             Statement statement = connection.createStatement()) {
            // Dropping first lets the tables be recreated with exactly this shape on every run.
            statement.execute("DROP TABLE IF EXISTS gen_student, gen_teacher");
            // gen_student covers the INT, VARCHAR, DATETIME and DECIMAL columns whose Java types
            // are asserted later; create_time is in filter-columns, so it must not reach the bean.
            statement.execute("CREATE TABLE gen_student (id INT COMMENT 'Id', student_name VARCHAR(32) COMMENT 'Name',"
                    + " birthday DATETIME COMMENT 'Birthday', score DECIMAL(5,2) COMMENT 'Score',"
                    + " create_time DATETIME COMMENT 'Created') COMMENT 'Student'");
            // gen_teacher has no date column besides the filtered create_time, so its bean is
            // expected not to import java.util.Date.
            statement.execute("CREATE TABLE gen_teacher (id INT COMMENT 'Id', teacher_name VARCHAR(32) COMMENT 'Name',"
                    + " create_time DATETIME COMMENT 'Created') COMMENT 'Teacher'");
        }
    }

    @BeforeEach
    void clean() throws IOException {
        // Without this, files from an earlier test would inflate the counts from writtenFiles.
        FileSystemUtils.deleteRecursively(OUT);
    }

    /**
     * Runs the application with these settings only (no application.yml) plus the given ones.
     */
    private static ConfigurableApplicationContext run(String... settings) {
        return SpringApplication.run(GeneratorApplication.class, args(settings));
    }

    private static String[] args(String... settings) {
        // spring.config.name=none keeps application.yml from loading, so only these values apply;
        // the three server names decide the bean, mapper and code subfolders in the expected
        // paths.
        List<String> args = new ArrayList<>(List.of("--spring.config.name=none",
                "--spring.datasource.driver-class-name=org.mariadb.jdbc.Driver", "--spring.datasource.url=" + URL,
                "--spring.datasource.username=root", "--spring.datasource.password=",
                "--ray.generator.creator=tester", "--ray.generator.prefix-package-name=com.ray",
                "--ray.generator.package-name=modules", "--ray.generator.bean-package-name=beans",
                "--ray.generator.base-package=base", "--ray.generator.filter-columns=create_time",
                "--ray.generator.mapper-module-name=mapper", "--ray.generator.code-server-name=" + OUT + "/code",
                "--ray.generator.bean-server-name=" + OUT + "/bean",
                "--ray.generator.mapper-server-name=" + OUT + "/mapper"));
        // Appended so each test adds its own enable switch and module map.
        args.addAll(List.of(settings));
        return args.toArray(new String[0]);
    }

    private static String read(String path) throws IOException {
        return Files.readString(OUT.resolve(path));
    }

    private static long writtenFiles() throws IOException {
        // A test that writes nothing leaves OUT absent, and Files.walk would then throw, so zero
        // is returned instead.
        if (!Files.exists(OUT)) {
            return 0;
        }
        try (Stream<Path> files = Files.walk(OUT)) {
            return files.filter(Files::isRegularFile).count();
        }
    }

    @Test
    void generatesSixFilesPerTableInEachModule() throws IOException {
        // The entry after the comma names a table that does not exist; with two real tables the
        // total checked below is still twelve.
        run("--ray.generator.enable=true", "--ray.generator.module-and-tables-map.studentMgr=gen_student, no_such_table",
                "--ray.generator.module-and-tables-map.teacherMgr=gen_teacher").close();

        // Each row holds module name, table name and expected class stem; gen_student becomes
        // GenStudent because tableNameFormat splits on underscores and capitalizes each part.
        for (String[] module : new String[][] {{"studentMgr", "gen_student", "GenStudent"},
                {"teacherMgr", "gen_teacher", "GenTeacher"}}) {
            String name = module[2];
            String packageName = "com.ray.modules." + module[0];
            String code = "code/src/main/java/com/ray/modules/" + module[0];
            // Beans go under the package from bean-package-name, not the module package;
            // doesNotContain create checks that the filtered create_time column is gone.
            assertThat(read("bean/src/main/java/com/ray/beans/" + module[0] + "/" + name + "Bean.java"))
                    .contains("package com.ray.beans." + module[0] + ";", "class " + name + "Bean extends BaseBean",
                            "private Integer id;", "@author tester")
                    .doesNotContain("create");
            assertThat(read("mapper/src/main/java/com/ray/modules/" + module[0] + "/mapper/" + name + "Mapper.java"))
                    .contains("package " + packageName + ".mapper;", "interface " + name + "Mapper extends BaseMapper<"
                            + name + "Bean>");
            assertThat(read("mapper/src/main/resources/com/ray/modules/" + module[0] + "/mapper/" + name + "Mapper.xml"))
                    .contains("namespace=\"" + packageName + ".mapper." + name + "Mapper\"");
            assertThat(read(code + "/service/i/I" + name + "Service.java"))
                    .contains("package " + packageName + ".service.i;", "interface I" + name + "Service");
            assertThat(read(code + "/service/impl/" + name + "ServiceImpl.java"))
                    .contains("package " + packageName + ".service.impl;", "implements I" + name + "Service");
            assertThat(read(code + "/controller/" + name + "Controller.java"))
                    .contains("package " + packageName + ".controller;", "@RequestMapping(\"/" + module[1] + "\")",
                            "private I" + name + "Service ");
        }
        // DATETIME is expected as Date and DECIMAL as Double in the bean.
        assertThat(read("bean/src/main/java/com/ray/beans/studentMgr/GenStudentBean.java"))
                .contains("import java.util.Date;", "private String studentName;", "private Date birthday;",
                        "private Double score;");
        assertThat(read("bean/src/main/java/com/ray/beans/teacherMgr/GenTeacherBean.java"))
                .contains("private String teacherName;").doesNotContain("java.util.Date");
        // Six files for each of the two real tables.
        assertThat(writtenFiles()).isEqualTo(12);
    }

    @Test
    void findsTemplatesWhenTheClassesFolderHasASpaceInItsPath() throws Exception {
        // A copy of target/classes under a path with a space, with the dependency jars, in a loader of its own.
        Path classes = Paths.get("target", "with space", "classes");
        // Removed first so the copy starts fresh.
        FileSystemUtils.deleteRecursively(classes);
        FileSystemUtils.copyRecursively(Paths.get("target", "classes"), classes);
        // The copied classes come first and the jars from the test class path after, so the
        // application and its templates load from the folder with the space.
        List<URL> urls = new ArrayList<>(List.of(classes.toUri().toURL()));
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (entry.endsWith(".jar")) {
                urls.add(Paths.get(entry).toUri().toURL());
            }
        }
        ClassLoader previous = Thread.currentThread().getContextClassLoader();
        // With the platform loader as parent, the test's own classes are not visible, so
        // SpringApplication and GeneratorApplication are loaded from the copy.
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            // Set so that Spring's resource lookups go through the new loader.
            Thread.currentThread().setContextClassLoader(loader);
            // Reflection is needed because classes from this loader differ from those the test
            // compiled against; for the same reason the context is closed as a Closeable.
            Object context = loader.loadClass(SpringApplication.class.getName()).getMethod("run", Class.class, String[].class)
                    .invoke(null, loader.loadClass(GeneratorApplication.class.getName()),
                            args("--ray.generator.enable=true", "--ray.generator.module-and-tables-map.studentMgr=gen_student"));
            ((Closeable) context).close();
        } finally {
            // Restored so later tests use the normal loader again.
            Thread.currentThread().setContextClassLoader(previous);
        }

        // Six files for the one table show the templates were found despite the space.
        assertThat(writtenFiles()).isEqualTo(6);
    }

    @Test
    void generatesNothingWithoutTheSwitch() throws IOException {
        // With the switch off, even a module map registers no GenerateCode beans.
        try (ConfigurableApplicationContext context = run("--ray.generator.module-and-tables-map.studentMgr=gen_student")) {
            assertThat(context.getBeansOfType(GenerateCode.class)).isEmpty();
        }
        assertThat(writtenFiles()).isZero();
    }

    @Test
    void failsWithoutModuleMap(CapturedOutput output) throws IOException {
        // The switch is on but no module map is given.
        run("--ray.generator.enable=true").close();

        // The failure is only printed, so it shows up in the captured console output.
        assertThat(output).contains("Generate fail");
        assertThat(writtenFiles()).isZero();
    }

    @Test
    void formatsColumnNamesInCamelCase() {
        GenerateBean generateBean = new GenerateBean();

        // Underscores are removed and the following letter upper-cased, while the first letter
        // stays lower case.
        assertThat(generateBean.formatColumnName("student_name")).isEqualTo("studentName");
        // A repeated underscore gives the same result as a single one.
        assertThat(generateBean.formatColumnName("a__b")).isEqualTo("aB");
        // A name without underscores is returned unchanged.
        assertThat(generateBean.formatColumnName("score")).isEqualTo("score");
    }
}
