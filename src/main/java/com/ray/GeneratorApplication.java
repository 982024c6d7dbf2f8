package com.ray;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Host application; with ray.generator.enable=true it generates the code at start-up.
 */
@SpringBootApplication
public class GeneratorApplication {

    public static void main(String[] args) {
        // Generation runs inside this call, so the files exist once it returns.
        SpringApplication.run(GeneratorApplication.class, args);
    }
}
