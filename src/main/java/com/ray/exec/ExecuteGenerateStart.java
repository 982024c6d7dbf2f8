/*
 * Runs the injected generator once, right after dependency injection, framed by console start and
 * end banners.
 */
package com.ray.exec;

import com.ray.code.GenerateStarter;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

/**
 * 执行代码生成启动入口
 */
public class ExecuteGenerateStart {

    @Resource
    private GenerateStarter generateStarter;

    /**
     * The container calls this after it injects generateStarter, so generation needs no explicit
     * call.
     */
    @PostConstruct
    public void start() {
        System.out.println("**********Generate start**********");
        this.generateStarter.start();
        System.out.println("**********Generate end**********");
        // Nothing here stops the application, so the operator must stop it by hand.
        System.out.println("**********Please manually stop the application and revert enable property to false**********");
    }

}
