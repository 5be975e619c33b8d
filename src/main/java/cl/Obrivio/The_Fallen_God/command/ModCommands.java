/*
 * Registers an operator-only chat command that spawns a villager at the command source's position
 * with a chosen villager type and either no profession or the nitwit profession. The Brigadier
 * tree takes a required word for the type and an optional boolean, and both execute branches call
 * ejecutarGeneracion, with the shorter form passing false. That method resolves the word in the
 * villager type registry, creates and positions the entity, finalizes its spawn, overwrites its
 * type and profession, and then adds it to the level.
 */
package cl.Obrivio.The_Fallen_God.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.phys.Vec3;

public class ModCommands {

    // Registro de comandos
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only sources with permission level 2 or higher can use the command.
        dispatcher.register(
            Commands.literal("generaraldeano")
                .requires(source -> source.hasPermission(2))
                .then(Commands.argument("bioma", StringArgumentType.word())
                    .suggests((context, builder) -> {
                        // These suggestions are only hints, so any single word is accepted here
                        // and checked later by the registry lookup.
                        builder.suggest("desert");
                        builder.suggest("snow");
                        builder.suggest("plains");
                        builder.suggest("savanna");
                        builder.suggest("taiga");
                        builder.suggest("jungle");
                        return builder.buildFuture();
                    })
                    .then(Commands.argument("esVerde", BoolArgumentType.bool())
                        .executes(context -> ejecutarGeneracion(
                            context.getSource(),
                            StringArgumentType.getString(context, "bioma"),
                            BoolArgumentType.getBool(context, "esVerde")
                        ))
                    )
                    .executes(context -> ejecutarGeneracion(
                        context.getSource(),
                        StringArgumentType.getString(context, "bioma"),
                        false
                    ))
                )
        );
    }

    // Lógica de generación
    private static int ejecutarGeneracion(CommandSourceStack source, String biomaInput, boolean esVerde) {
        ServerLevel level = source.getLevel();
        // tryBuild returns null when the word contains characters that are invalid in a resource
        // path, such as "Desert" with a capital letter, because the input is not lowercased.
        ResourceLocation villagerTypeKey = ResourceLocation.tryBuild(ResourceLocation.DEFAULT_NAMESPACE, biomaInput);
        // El registro tiene valor por defecto; getOptional no lo aplica a claves desconocidas
        VillagerType villagerType = villagerTypeKey == null ? null
            : BuiltInRegistries.VILLAGER_TYPE.getOptional(villagerTypeKey).orElse(null);

        // This catches both an unparseable word and a key missing from the registry, and returning
        // 0 marks the command as failed.
        if (villagerType == null) {
            source.sendFailure(Component.literal("Tipo de bioma inválido."));
            return 0;
        }

        Vec3 pos = source.getPosition();
        // If create returns null, the method falls through and returns 0 without sending any
        // message.
        Villager villager = EntityType.VILLAGER.create(level);
        if (villager != null) {
            villager.moveTo(pos.x, pos.y, pos.z, 0, 0);
            // finalizeSpawn can assign villager data of its own, so the type and profession are
            // set after it to make the requested values stick.
            villager.finalizeSpawn(level, level.getCurrentDifficultyAt(villager.blockPosition()),
                MobSpawnType.COMMAND, null);

            // Configuración del Villager
            villager.setVillagerData(villager.getVillagerData().setType(villagerType));

            // For example, "generaraldeano taiga true" yields a taiga nitwit, while omitting the
            // boolean yields a taiga villager with no profession.
            if (esVerde) {
                villager.setVillagerData(villager.getVillagerData().setProfession(VillagerProfession.NITWIT));
            }
            else {
                villager.setVillagerData(villager.getVillagerData().setProfession(VillagerProfession.NONE));
            }

            // The entity is added only after its data is final, so it enters the world already
            // configured.
            level.addFreshEntity(villager);
            // Passing true also broadcasts the success message to other operators.
            source.sendSuccess(() -> Component.literal("Aldeano generado: Bioma=" + biomaInput + ", EsVerde=" + esVerde), true);
            return 1;
        }
        return 0;
    }
}
